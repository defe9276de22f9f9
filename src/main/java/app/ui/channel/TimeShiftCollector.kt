package app.ui.channel

import app.timeshift.TimeShiftTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Plays the time-shift stream of a channel selected with the time-shift flag, from the start of
 * the recording window; channels without a time-shift url are not played here.
 */
class TimeShiftCollector(private val helper: ChannelUIHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.liveViewModel.channelStatusState.collectLatest { (channel, timeShift) ->
            if (timeShift && channel.timeShiftUrl.isNotEmpty()) {
                TimeShiftTimer.start()
                helper.playTimeShiftChannel(channel)
            }
        }
    }
}
