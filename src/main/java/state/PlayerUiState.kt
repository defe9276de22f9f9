package state

import app.content.SubtitleGroup

/** What the VOD player shows besides the video: the subtitles it offers. */
data class PlayerUiState(val subtitles: List<SubtitleGroup> = emptyList())
