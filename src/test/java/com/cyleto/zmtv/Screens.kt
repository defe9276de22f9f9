/*
 * Shared helpers for the Robolectric tests in this package. await advances the main looper in 100
 * ms slices, with short real sleeps in between, until a condition holds. startMainActivity stores
 * the server's base url, optionally activates the session and then sets up MainActivity, so the
 * url is in place before the activity reads it.
 */
package com.cyleto.zmtv

import android.content.Intent
import app.config.HostConfig
import app.di.SingletonCImpl
import com.tv.zizo.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** Runs the main looper until [condition] holds; fails after 40 s (a loaded machine is slow), naming [what]. */
fun await(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 40_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The real sleep gives work on other threads, such as server replies, time to progress
        // between looper slices.
        Thread.sleep(20)
    }
}

/**
 * Points the app's base url at [server] and starts MainActivity (with [intent], if any);
 * an [activated] device is marked so on the server and, started plainly, waited for on the live screen.
 */
fun startMainActivity(server: StubServer, activated: Boolean = true, intent: Intent? = null): MainActivity {
    val app = RuntimeEnvironment.getApplication() as App
    runBlocking { (app.generatedComponent() as SingletonCImpl).dataStoreProvider.get().setBaseUrl(server.baseUrl()) }
    // The server is told that the session in HostConfig.sessionId is activated.
    if (activated) server.activate(HostConfig.sessionId)
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
    val activity = controller.setup().get()
    // With an intent, the first screen depends on the link, so only a plain start waits for the
    // live screen.
    if (activated && intent == null) await("live") { activity.navController.currentDestination?.id == R.id.liveFragment }
    return activity
}
