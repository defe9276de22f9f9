package app.ui.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import model.DefaultChannel

/**
 * Plays each channel selected for live playback. A selection that starts time shift (its flag in
 * channelStatusState) is left to [TimeShiftCollector]; the "nothing selected" channel plays nothing.
 */
class SelectedChannelCollector(private val helper: ChannelUIHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.liveViewModel.channelSelectionState.collectLatest { (channel, _) ->
            if (channel != DefaultChannel && !helper.liveViewModel.channelStatusState.value.second) {
                helper.playChannel(channel)
            }
        }
    }
}
