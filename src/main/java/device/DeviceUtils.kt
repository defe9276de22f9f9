package device

/** The device clock's offset to the server's and the server's recording window. */
object DeviceUtils {
    /** Seconds added to the device clock to get the server's time (login reply, "time" events). */
    @JvmField
    var timeOffset: Long = 0L

    /** The recording (time-shift) window the login reply gives, in seconds. */
    @JvmField
    var recordTime: Long = 0L
}
