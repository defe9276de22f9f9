package app.timeshift

import device.DeviceUtils

/**
 * The clock of the time-shift playback: [startTime] is when it started (epoch seconds) and
 * [playlistStartTime] the recorded moment it started at, the oldest of the server's recording window.
 */
object TimeShiftTimer {
    @JvmField
    var startTime: Long = 0L

    @JvmField
    var playlistStartTime: Long = 0L

    /** Starts the clock now, at the beginning of the recording window (server time). */
    @JvmStatic
    fun start() {
        startTime = System.currentTimeMillis() / 1000
        playlistStartTime = startTime + DeviceUtils.timeOffset - DeviceUtils.recordTime
    }
}
