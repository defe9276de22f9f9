package com.cyleto.data.db.objectbox.model.vod.series

import app.model.series.Episode

/** One stored season: its number (count) and its episodes with their positions. */
class CwSeasonDto(val count: Int, val episodes: List<Episode>)
