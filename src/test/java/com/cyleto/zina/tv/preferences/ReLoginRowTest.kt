/*
 * Checks under Robolectric that the first row of the preferences account pane turns itself off
 * while a re-login waits for its reply, and turns back on once that reply fails. The test holds
 * every "login" and "qr" reply on a latch. It points the host list at an address that does not
 * answer and the stored base url at the stub server. It then starts MainActivity, navigates to the
 * preferences screen and presses OK twice, counting the server hits to show that only one request
 * went out. tearDown stops the server, restores the host list copied at construction and releases
 * WorkManager, so the global HostConfig state set here does not reach other tests.
 */
package com.cyleto.zina.tv.preferences

import com.cyleto.zmtv.await
import androidx.fragment.app.FragmentFactory
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.config.HostConfig
import app.di.SingletonCImpl
import com.cyleto.zina.tv.preferences.ui.PreferencesFragment
import com.cyleto.zmtv.App
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.Reply
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ReLoginRowTest {
    private val server = StubServer.start()
    /**
     * A copy taken before the test changes the shared, global host list, so tearDown can put the
     * same entries back.
     */
    private val hosts = ArrayList(HostConfig.hostUrls)

    @After
    fun tearDown() {
        server.stop()
        HostConfig.hostUrls.clear()
        HostConfig.hostUrls.addAll(hosts)
        releaseWorkManager()
    }

    /** A user's OK key on the view: focus, then the key. */
    private fun View.pressOk() {
        // The row is focused first, and both the down and up events are sent, so any handler that
        // acts on either half sees a whole press.
        requestFocus()
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
    }

    @Test
    fun theReLoginRowIsOffWhileARunningReLoginWaitsAndAFailedOneTurnsItBackOn() {
        // The login reply is held until the test lets it go, then fails; no other host answers.
        val logins = AtomicInteger()
        // Each held handler thread waits up to 20 s; countDown near the end releases it, and it
        // then answers 500.
        val release = CountDownLatch(1)
        // Both targets are held and counted, so whichever one the re-login calls shows up in
        // logins.
        for (target in listOf("login", "qr")) {
            server.onTarget(target) { logins.incrementAndGet(); release.await(20, TimeUnit.SECONDS); Reply.status(500, "held") }
        }
        HostConfig.hostUrls.clear()
        HostConfig.hostUrls.add("http://" + InetAddress.getLoopbackAddress().hostAddress + ":1/Nuc7RtVp/")
        // The cast reaches the same generated singleton component, and so the same data store,
        // that the app reads its base url from.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as SingletonCImpl
        runBlocking { component.dataStoreProvider.get().setBaseUrl(server.baseUrl()) }
        // The splash screen is stood in, so MainActivity stays where the test sends it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).also {
            it.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    if (className.endsWith("SplashFragment")) Fragment() else super.instantiate(classLoader, className)
            }
        }.setup().get()
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_preferencesFragment))
        // 100 ms of main-looper time lets the navigation and its fragment transactions run before
        // the fragments are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as PreferencesFragment
        // A lambda rather than a value, so that each call looks up the pane list's current first
        // child after any rebind.
        val row = { screen.childFragmentManager.findFragmentById(R.id.preferences_fragment_container)!!
            .requireView().requireViewById<RecyclerView>(R.id.pane_list).getChildAt(0) }
        await("account pane") { row() != null }

        row().pressOk()
        await("the held login") { logins.get() == 1 }
        assertFalse(row().isEnabled)
        // OK on the disabled row starts no second re-login (which would cancel the first and ask again).
        row().pressOk()
        // About 3.5 s of real time, with the main looper idled in 100 ms steps, gives a second
        // request time to reach the server if one were sent.
        val end = System.currentTimeMillis() + 3_500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // Still one: the second press reached a disabled row and started nothing.
        assertEquals(1, logins.get())
        assertFalse(row().isEnabled)

        release.countDown()
        // The toast is how the failure is observed; only after it is the row expected to be
        // enabled again.
        await("the failure") { ShadowToast.getTextOfLatestToast() == "Failed to Login" }
        await("the row back on") { row().isEnabled }
    }
}
