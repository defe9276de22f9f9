/*
 * Exercises the failure screen's buttons on a real MainActivity. The activity reaches that screen
 * because the stored base URL and the only entry in HostConfig.hostUrls both point at a loopback
 * port that refuses connections. setUp writes that state before each launch. start builds the
 * activity and waits for failureFragment, and screen takes the FailureFragment from the NavHost's
 * child fragment manager. tearDown stops the stub server, restores the saved host list and
 * releases WorkManager.
 */
package com.cyleto.zmtv.fail

import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.config.HostConfig
import app.di.SingletonCImpl
import app.manualurl.ManualUrlProviderDialog
import com.cyleto.zmtv.App
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import stubs.server.StubServer
import java.net.InetAddress
import java.net.URI
import java.time.Duration

/** The failure screen as MainActivity reaches it when no host answers. */
@RunWith(RobolectricTestRunner::class)
class FailureFragmentTest {
    private val server = StubServer.start()
    private val hosts = ArrayList(HostConfig.hostUrls)

    // a loopback port where nothing listens: every request is refused at once
    private val dead = "http://" + InetAddress.getLoopbackAddress().hostAddress + ":1/"

    @Before
    fun setUp() {
        // The app's singleton component yields the same DataStore that MainActivity reads on
        // launch, so this write is what the activity sees.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as SingletonCImpl
        runBlocking { component.dataStoreProvider.get().setBaseUrl(dead + "api/v4/") }
        HostConfig.hostUrls.clear()
        // A single dead host in the list, together with the dead stored URL, is what sends every
        // launch in this class to the failure screen.
        HostConfig.hostUrls.add(dead + "Nuc7RtVp/")
    }

    @After
    fun tearDown() {
        server.stop()
        HostConfig.hostUrls.clear()
        HostConfig.hostUrls.addAll(hosts)
        releaseWorkManager()
    }

    private fun start(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.setup().get()
        await(activity, R.id.failureFragment)
        return activity
    }

    private fun await(activity: MainActivity, destination: Int) {
        // Each round gives the main looper 100 ms of looper time and sleeps 20 ms of real time.
        // After 20 seconds it fails with the destination reached so far.
        val end = System.currentTimeMillis() + 20_000
        while (activity.navController.currentDestination?.id != destination) {
            check(System.currentTimeMillis() < end) { "timed out; at ${activity.navController.currentDestination}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * The activity's primary navigation fragment is the NavHostFragment, and that fragment's own
     * primary navigation fragment is the destination now on screen.
     */
    private fun screen(activity: MainActivity) = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment as FailureFragment

    @Test
    fun unreachableHostsShowTheFailureScreenWhoseTypedHostLeadsOn() {
        val activity = start()
        val failure = screen(activity)
        val view = failure.requireView()
        // The failure screen shows HostConfig.sessionId in its mac_address view.
        assertEquals(HostConfig.sessionId, view.findViewById<TextView>(R.id.mac_address)!!.text.toString())

        view.findViewById<View>(R.id.add_url)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = failure.childFragmentManager.fragments.single() as ManualUrlProviderDialog
        // URI splits the server root into host and port, so the test can type them without scheme
        // or path, as a user would.
        val root = URI(server.root())
        val input = dialog.dialog!!.findViewById<AppCompatEditText>(R.id.urlEditText)!!
        // The edit text, not focusable in the layout, is made focusable once the dialog has started.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(input.isFocusable)
        // The surrounding spaces are trimmed, and the input gains the http scheme and the
        // /Nuc7RtVp/ path, as the next assertion shows.
        input.setText(" ${root.host}:${root.port} ")
        dialog.dialog!!.findViewById<View>(R.id.addButton)!!.performClick()
        // The typed host goes first, and the retry asks it for the service's address.
        assertEquals("http://${root.host}:${root.port}/Nuc7RtVp/", HostConfig.hostUrls[0])
        assertFalse(view.findViewById<View>(R.id.add_url)!!.isEnabled)
        // The stand-in server answers every device as not activated yet.
        await(activity, R.id.accountFragment)
        // The host that answered becomes HostConfig.currentHost, in the same form as the server's
        // base URL.
        assertEquals(server.baseUrl(), HostConfig.currentHost)
    }

    @Test
    fun retryGoesBackThroughTheSplashScreen() {
        val activity = start()
        screen(activity).requireView().findViewById<View>(R.id.retry)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Checked after a single idle: the retry goes through splashFragment before the hosts are
        // tried again.
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
        // No host answers still: the failure screen again, alone on the back stack.
        await(activity, R.id.failureFragment)
        assertNull(activity.navController.previousBackStackEntry)
    }

    @Test
    fun clearDataStartsTheAppOverAndExitFinishes() {
        val activity = start()
        val view = screen(activity).requireView()
        view.findViewById<View>(R.id.clear_data)!!.performClick()
        // Clear data relaunches MainActivity and kills the process. Robolectric's ShadowProcess
        // only records the kill, so the test keeps running.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // The view still works after the recorded kill, so exit can be tested on the same screen
        // and simply finishes the activity.
        view.findViewById<View>(R.id.exit)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
