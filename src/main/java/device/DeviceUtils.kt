/*
 * Shared mutable clock values plus small view animations. The two clock fields are plain static
 * fields with no locking. serverTimeDifference reads and writes the same storage as timeOffset, so
 * setting either changes both. Every animation helper and alias ends in one ViewPropertyAnimator
 * started on the view.
 */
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
            // Writes through to timeOffset, so the login reply's clock check and the "time" events
            // share one value. For example, an offset of -5 with a device clock of 1000 s gives a
            // server time of 995 s.
            timeOffset = value
        }

    /** Scales [view] to [scale] in both axes over [duration] ms (the focus grow and shrink). */
    @JvmStatic
    fun scaleView(view: View, scale: Float, duration: Long) {
        // Both axes get the same factor, so the view grows about its pivot, which is its centre by
        // default; scale 1.1 makes a 200-pixel card 220 pixels wide. Scale 1 returns it to normal
        // size.
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
    }

    /** The same focus scale animation, under the name the focus listeners call. */
    @JvmStatic
    fun animateScale(view: View, scale: Float, duration: Long) = scaleView(view, scale, duration)

    /** Fades [view] to [alpha] over [duration] ms (the VOD panel's title and description). */
    @JvmStatic
    fun animateAlpha(view: View, alpha: Float, duration: Long) {
        // Alpha 0 hides the view visually but leaves it laid out; alpha 1 shows it fully.
        view.animate().alpha(alpha).setDuration(duration).start()
    }

    /** The same fade, under the name the season rows call. */
    @JvmStatic
    fun fadeView(view: View, alpha: Float, duration: Long) = animateAlpha(view, alpha, duration)

    /** Fades this view to [alpha] over [duration] ms. */
    fun View.fadeTo(alpha: Float, duration: Long) = animateAlpha(this, alpha, duration)

    /** Scales this view to [scale] over [duration] ms. */
    fun View.scaleTo(scale: Float, duration: Long) = scaleView(this, scale, duration)

    /** True on the Fire TV models named AFTR, where the live screen's left/right focus order differs. */
    @JvmStatic
    val isUsingAFTrr: Boolean
        get() = android.os.Build.MODEL.orEmpty().startsWith("AFTR")
}
