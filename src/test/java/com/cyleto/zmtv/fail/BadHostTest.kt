/*
 * Drives MainActivity against hosts that fail in ways other than being unreachable, and checks
 * that the app lands on the failure screen without changing the stored base URL. Each test stores
 * a dead base URL in the app's DataStore and replaces HostConfig.hostUrls with its own list. It
 * then launches the activity and pumps the main looper until navigation reaches failureFragment.
 * tearDown stops the server, restores the original host list and releases WorkManager so the next
 * test's App can initialise it again.
 */
package com.cyleto.zmtv.fail

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.config.HostConfig
import app.di.SingletonCImpl
import app.manualurl.ManualUrlProviderDialog
import com.cyleto.zmtv.App
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import java.net.InetAddress
import java.time.Duration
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
import stubs.server.Reply
import stubs.server.StubServer

/** Host replies the app cannot use, and an empty host typed on the failure screen. */
@RunWith(RobolectricTestRunner::class)
class BadHostTest {
    private val server = StubServer.start()
    /**
     * Copied when the test instance is built, before any test edits the shared mutable list, so
     * tearDown can put the original hosts back.
     */
    private val hosts = ArrayList(HostConfig.hostUrls)
    /**
     * Taken from the running App's singleton component, so the test reads and writes the same
     * store the activity uses.
     */
    private val dataStore = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as SingletonCImpl)
        .dataStoreProvider.get()

    // a loopback port where nothing listens: every request is refused at once
    private val dead = "http://" + InetAddress.getLoopbackAddress().hostAddress + ":1/"

    @After
    fun tearDown() {
        server.stop()
        HostConfig.hostUrls.clear()
        HostConfig.hostUrls.addAll(hosts)
        releaseWorkManager()
    }

    /** Starts MainActivity with the stored host dead and [hostList] as the hosts to ask. */
    private fun start(vararg hostList: String): MainActivity {
        // Stored before launch so the activity starts from a base URL that refuses every request;
        // the tests later assert that this exact value is still stored.
        runBlocking { dataStore.setBaseUrl(dead + "api/v4/") }
        HostConfig.hostUrls.clear()
        HostConfig.hostUrls.addAll(hostList)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        return controller.setup().get().also { awaitFailureScreen(it) }
    }

    private fun awaitFailureScreen(activity: MainActivity) {
        // Polls for up to 20 seconds. Each round advances the paused main looper by 100 ms of
        // looper time, then sleeps 20 ms of real time so work off the main thread can post its
        // result.
        val end = System.currentTimeMillis() + 20_000
        while (activity.navController.currentDestination?.id != R.id.failureFragment) {
            check(System.currentTimeMillis() < end) { "timed out; at ${activity.navController.currentDestination}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // One more idle lets the failure fragment's view and any posts still queued settle before
        // the caller asserts on them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun hostRepliesThatDoNotDecryptOrNameNoHostEndOnTheFailureScreen() {
        // The first host answers a zip (no decryption), the second an encrypted object without "host".
        server.onTarget("demoapp") { Reply.text(StubServer.encrypt("{}", androidx.fragment.app.u0_2.i, androidx.fragment.app.u0_2.j)) }
        // Both hosts are rooted at the stub server and differ only in path, so each is answered by
        // the server rather than refused.
        start(server.root() + "apk/", server.root() + "Nuc7RtVp/")
        // A reply without "host" names no host: the stored one stays.
        assertEquals(dead + "api/v4/", runBlocking { dataStore.getBaseUrl() })
    }

    @Test
    fun anEmptyHostTypedOnTheFailureScreenIsTriedAndEndsThereAgain() {
        val activity = start(dead + "Nuc7RtVp/")
        val failure = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as FailureFragment
        failure.requireView().findViewById<View>(R.id.add_url)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless the click opened exactly one child fragment, which must
        // be the dialog.
        val dialog = failure.childFragmentManager.fragments.single() as ManualUrlProviderDialog
        dialog.dialog!!.findViewById<AppCompatEditText>(R.id.urlEditText)!!.setText("  ")
        dialog.dialog!!.findViewById<View>(R.id.addButton)!!.performClick()
        // No check: the empty host goes first in the list as it is, and the retry runs.
        assertEquals("http:///Nuc7RtVp/", HostConfig.hostUrls[0])
        // Checked before the looper idles: the add button is already disabled as soon as the retry
        // starts.
        assertFalse(failure.requireView().findViewById<View>(R.id.add_url)!!.isEnabled)
        shadowOf(Looper.getMainLooper()).idle()
        // The retry passes through splashFragment first; the empty host then fails, and
        // awaitFailureScreen waits for the failure screen again.
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
        awaitFailureScreen(activity)
        assertEquals(dead + "api/v4/", runBlocking { dataStore.getBaseUrl() })
    }
}
