package device

import android.view.View

/** The device clock's offset to the server's, the server's recording window, and the focus scale animation. */
object DeviceUtils {
    /** Seconds added to the device clock to get the server's time (login reply, "time" events). */
    @JvmField
    var timeOffset: Long = 0L

    /** The recording (time-shift) window the login reply gives, in seconds. */
    @JvmField
    var recordTime: Long = 0L

    /** The same offset, under the name the login reply's clock check uses. */
    var serverTimeDifference: Long
        get() = timeOffset
        set(value) {
            timeOffset = value
        }

    /** Scales [view] to [scale] in both axes over [duration] ms (the focus grow and shrink). */
    @JvmStatic
    fun scaleView(view: View, scale: Float, duration: Long) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
    }

    /** True on the Fire TV models named AFTR, where the live screen's left/right focus order differs. */
    @JvmStatic
    val isUsingAFTrr: Boolean
        get() = android.os.Build.MODEL.orEmpty().startsWith("AFTR")
}
