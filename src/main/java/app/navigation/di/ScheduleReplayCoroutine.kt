/*
 * Waits the given milliseconds in the caller's coroutine, then runs onReplay on the main
 * dispatcher.
 */
package app.navigation.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun scheduleReplay(delayMillis: Long, onReplay: () -> Unit) {
    delay(delayMillis)
    withContext(Dispatchers.Main) {
        onReplay()
    }
}
