/*
 * Turns player events and actions into queued commands and state flows. Commands go onto an
 * unbounded channel that the fragment reads as events, while subtitles and resize mode are state
 * flows. A saved position waits for the next url, is sent as a Seek after its Play, and is then
 * cleared.
 */
package ui.vod.player

import androidx.lifecycle.ViewModel
import app.content.SubtitleGroup
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import playerevents.SeriesPlayerEvent
import state.PlayerUiState
import ui.vod.events.PlayerEvent
import ui.vod.player.action.PlayerAction
import ui.vod.player.event.Command
import ui.vod.player.event.PlayerCommandEvent

/**
 * The movie and series player's state: the url playing, the subtitles offered, the resize mode,
 * and the commands the player fragment carries out ([events]; sent before the fragment collects,
 * they wait for it).
 */
class PlayerViewModel : ViewModel() {
    /**
     * With UNLIMITED capacity, trySend fails only on a closed channel, so no command is dropped
     * while nothing collects.
     */
    private val commands = Channel<PlayerCommandEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each command to exactly one collector.
     */
    val events: Flow<PlayerCommandEvent> = commands.receiveAsFlow()

    private val mutableUiState = MutableStateFlow(PlayerUiState())
    val uiState: StateFlow<PlayerUiState> = mutableUiState

    private val mutableResizeMode = MutableStateFlow(AspectRatioFrameLayout.RESIZE_MODE_FIT)
    val resizeMode: StateFlow<Int> = mutableResizeMode

    /**
     * SubtitleSelected reuses this, so the new source keeps the playing stream; it is empty before
     * the first play.
     */
    var url = ""
        private set

    /** Where the last player view left off (ms); the next url starts there. */
    private var savedPosition = 0L

    fun onEvent(event: PlayerEvent) {
        // Clicked adds one modulo 5, so from zoom (4) the mode wraps back to fit (0).
        when (event) {
            // The five modes in turn: fit, fixed width, fixed height, fill, zoom.
            PlayerEvent.Clicked -> mutableResizeMode.value = (mutableResizeMode.value + 1) % 5
            is PlayerEvent.SubtitleSelected ->
                commands.trySend(PlayerCommandEvent(Command.SetSource, url, event.subtitle))
            is PlayerEvent.SubtitlesLoaded ->
                mutableUiState.value = PlayerUiState(SubtitleGroup.of(event.subtitles))
            is PlayerEvent.UrlLoaded -> play(event.url)
        }
    }

    /** The same as [onEvent], under the name the resize-mode click uses. */
    fun handleEvent(event: PlayerEvent) = onEvent(event)

    /**
     * Only stores the position; the stream already playing is not moved.
     */
    fun onAction(action: PlayerAction) {
        when (action) {
            is PlayerAction.SavePosition -> savedPosition = action.position
        }
    }

    /**
     * Episodes also go through play, so a saved position seeks the new episode.
     */
    fun onAction(event: SeriesPlayerEvent) {
        when (event) {
            is SeriesPlayerEvent.EpisodeSelected -> play(event.link)
            is SeriesPlayerEvent.SubtitlesLoaded ->
                mutableUiState.value = PlayerUiState(SubtitleGroup.of(event.subtitles))
        }
    }

    private fun play(url: String) {
        this.url = url
        // The channel keeps order, so the player gets Play before the Seek for the same url.
        commands.trySend(PlayerCommandEvent(Command.Play, url))
        // A position of 0 counts as nothing saved, and clearing it after use means only one url
        // starts there.
        if (savedPosition > 0) {
            commands.trySend(PlayerCommandEvent(Command.Seek, position = savedPosition))
            savedPosition = 0L
        }
    }
}
