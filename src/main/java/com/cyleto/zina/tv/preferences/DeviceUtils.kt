package com.cyleto.zina.tv.preferences

import android.view.View

/** Device-wide helpers: the server time offset and the focus scale animation. */
object DeviceUtils {
    /** Seconds added to the device clock; server "time" header events add to it. */
    @JvmStatic
    var timeOffset: Long = 0L

    /** Scales [view] to [scale] in both axes over [duration] ms. */
    @JvmStatic
    fun scaleView(view: View, scale: Float, duration: Long) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
    }
}
