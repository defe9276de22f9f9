/*
 * Events fed to PlayerViewModel.onEvent, each handled by one branch there.
 */
package ui.vod.events

import app.content.Subtitle
import app.content.SubtitleGroup

/** What the VOD player's screen, its subtitle dialog and the movie player tell the player view model. */
sealed class PlayerEvent {
    /** The resize-mode button was clicked. */
    object Clicked : PlayerEvent()

    /**
     * Makes the view model queue a SetSource command that carries the current url and this group.
     */
    data class SubtitleSelected(val subtitle: SubtitleGroup) : PlayerEvent()

    /**
     * Replaces the ui state with groups built by SubtitleGroup.of.
     */
    data class SubtitlesLoaded(val subtitles: List<Subtitle>) : PlayerEvent()

    /** The (encrypted) stream url to play. */
    data class UrlLoaded(val url: String) : PlayerEvent()
}
