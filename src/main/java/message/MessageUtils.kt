/*
 * A single helper that shows short toast messages.
 */
package message

import android.app.Activity
import android.widget.Toast

/** Short messages to the user. */
object MessageUtils {
    /** Shows [text] over [activity] for a short while. */
    @JvmStatic
    fun showMessage(activity: Activity, text: String) {
        // LENGTH_SHORT is the shorter of Android's two fixed toast durations.
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
