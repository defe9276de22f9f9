/*
 * Runs the app against a StubServer as a manual start. It stores the server's base url and sets up
 * MainActivity. It then advances the main looper 100 times by 100 ms, sleeping 100 ms of real time
 * after each step, about 10 s of both. At the end it prints every shown, non-blank TextView text,
 * trimmed and prefixed with "screen| ".
 */
package com.cyleto.zmtv

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.SingletonCImpl
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * The README's start command, left out of the normal test run: starts the stand-in server, points
 * the app's base-url setting at it, starts App and the launcher MainActivity under Robolectric,
 * lets the screens work for a while and prints the visible texts of the view tree, one a line.
 */
@RunWith(RobolectricTestRunner::class)
class StartCommand {
    @Test
    fun start() {
        val server = StubServer.start()
        // finally stops the server even when setup or the wait throws.
        try {
            val app = RuntimeEnvironment.getApplication() as App
            val component = app.generatedComponent() as SingletonCImpl
            runBlocking { component.dataStoreProvider.get().setBaseUrl(server.baseUrl()) }
            val controller = Robolectric.buildActivity(MainActivity::class.java)
            val activity = controller.setup().get()
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
            visibleTexts(activity.window.decorView).forEach { println("screen| $it") }
        } finally {
            server.stop()
        }
    }

    /**
     * A depth-first walk: a view that is not shown drops out together with its whole subtree, and
     * a group joins its children's texts in child order.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().trim())
        else -> emptyList()
    }
}
