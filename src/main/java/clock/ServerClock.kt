package clock

import device.DeviceUtils

/** The server-time offset as the splash screen names it; it is DeviceUtils.timeOffset itself. */
object ServerClock {
    var offset: Long
        get() = DeviceUtils.timeOffset
        set(value) {
            DeviceUtils.timeOffset = value
        }
}
