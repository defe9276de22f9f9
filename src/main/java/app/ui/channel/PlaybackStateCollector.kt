package app.ui.channel

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import screenstate.LiveEvent

/**
 * Shows the controller of the visible player view while the screen is in the player state (time
 * shift) and hides both controllers in the other states.
 */
class PlaybackStateCollector(private val helper: ChannelUIHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.liveViewModel.state.collectLatest { state ->
            val binding = helper.binding
            if (state == LiveEvent.LiveEventPlayerReady) {
                if (binding.hardwarePlayerView.isVisible) binding.hardwarePlayerView.showController()
                else binding.softwarePlayerView.showController()
            } else {
                binding.hardwarePlayerView.hideController()
                binding.softwarePlayerView.hideController()
            }
        }
    }
}
