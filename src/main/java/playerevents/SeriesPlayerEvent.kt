/*
 * Sealed events from the series player: the chosen episode's link, or the subtitles loaded for it.
 */
package playerevents

import app.content.Subtitle

/** What the series player tells the player view model about the selected episode. */
sealed class SeriesPlayerEvent {
    /** The episode's (encrypted) stream link. */
    data class EpisodeSelected(val link: String) : SeriesPlayerEvent()

    data class SubtitlesLoaded(val subtitles: List<Subtitle>) : SeriesPlayerEvent()
}
