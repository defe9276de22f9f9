package mappers

import app.model.series.EpisodeList
import com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDto

/** A stored season back as the episode list the details screen shows. */
fun CwSeasonDto.toEpisodeList(): EpisodeList = EpisodeList(episodes, count)
