/*
 * Writes messages to logcat under one fixed tag.
 */
package logging

import android.util.Log

/** The project's debug log. */
object Logger2 {
    @JvmStatic
    fun log(message: String) {
        // Uses Android's debug level, which logcat filters can hide.
        Log.d("Zizo", message)
    }
}
