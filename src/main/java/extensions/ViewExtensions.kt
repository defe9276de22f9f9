package extensions

import android.view.View
import device.DeviceUtils

/** Fades this view to [alpha] over [duration] ms. */
fun View.animateAlpha(alpha: Float, duration: Long) = DeviceUtils.animateAlpha(this, alpha, duration)
