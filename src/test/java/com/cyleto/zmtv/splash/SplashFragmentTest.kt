/*
 * Tests the splash screen's routing without MainActivity or the app's own Application.
 * SplashHostActivity rebuilds the navigation host by hand and builds MainViewModel from plain
 * constructors, and @Config runs the tests under a bare Application. setUp initialises WorkManager
 * itself, fixes sessionId and channelId, clears the DataStore, points its base URL at the stub
 * server and empties the login preference. Each test then launches the activity and polls the main
 * looper until the expected destination, download request or view state appears.
 */
package com.cyleto.zmtv.splash

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import app.config.HostConfig
import app.data.repository.LiveRepository
import app.datastore.AppDataStoreImpl
import app.dispatch.DispatcherProvider
import app.text.PreferenceTextValue
import com.cyleto.data.remote.network.retrofit.ResponseServiceProvider
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.tv.zizo.R
import kotlinx.coroutines.runBlocking
import network.NetworkRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/** Hosts the app's navigation graph the way MainActivity does, with MainViewModel built on the app's classes. */
class SplashHostActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Destinations other than the splash screen are stood in by empty fragments here.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("androidx.") || className == SplashFragment::class.java.name)
                    super.instantiate(classLoader, className) else Fragment()
        }
        // The factory and the theme are both set before super.onCreate, because fragments restored
        // and views inflated there already use them.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        super.onCreate(savedInstanceState)
        // Added only on first creation; after recreation the fragment manager restores the host
        // itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_graph)
            // commitNow makes the NavHostFragment exist before onCreate returns, and setting it as
            // the primary navigation fragment is what the navController getter below reads.
            supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        }
    }

    /**
     * Every ViewModel asked of this activity's default factory is built as MainViewModel, whatever
     * class is requested. The unchecked cast holds only while MainViewModel is the class asked
     * for.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val service = ResponseServiceProvider.responseService
            return MainViewModel(NetworkRepository(service), LiveRepository(service, application), DispatcherProvider(),
                AppDataStoreImpl(application), PreferenceTextValue(application, "key_login")) as T
        }
    }

    val navController get() = (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
}

/**
 * The bare Application means no app-level start-up or injection runs; setUp creates by hand the
 * WorkManager, DataStore and preference state the splash screen reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashFragmentTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StubServer.start()
    private val hosts = ArrayList(HostConfig.hostUrls)

    @Before
    fun setUp() = runBlocking {
        try {
            // WorkManager.initialize throws IllegalStateException once an instance exists in the
            // process, and this class never releases it between tests.
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (_: IllegalStateException) {
            // already set up by an earlier test of this process
        }
        HostConfig.sessionId = "00:1a:2b:3c:4d:5f"
        HostConfig.channelId = "1.0"
        val dataStore = AppDataStoreImpl(context)
        // Cleared before the base URL is written, so values left by earlier tests cannot change
        // the route.
        dataStore.clearDataStoreValues()
        dataStore.setBaseUrl(server.baseUrl())
        PreferenceTextValue(context, "key_login").setText("")
    }

    @After
    fun tearDown() {
        server.stop()
        HostConfig.hostUrls.clear()
        HostConfig.hostUrls.addAll(hosts)
    }

    private fun start() = Robolectric.buildActivity(SplashHostActivity::class.java).setup().get()

    private fun await(activity: SplashHostActivity, what: String, condition: () -> Boolean) {
        // Same polling as the other screen tests, but on any condition; what names the wait in the
        // timeout message next to the current destination.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; at ${activity.navController.currentDestination}" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun SplashHostActivity.at(id: Int) = navController.currentDestination?.id == id

    @Test
    fun newDeviceShowsItsAddressThenGoesToTheAccountScreen() {
        val activity = start()
        val mac = activity.findViewById<TextView>(R.id.macAddress)!!
        assertEquals(HostConfig.sessionId, mac.text.toString())
        // With nothing activated on the stub server, the device ends on the account screen after
        // its address is shown.
        await(activity, "account") { activity.at(R.id.accountFragment) }
    }

    @Test
    fun activatedDeviceGoesToLive() {
        // Marking this session id as activated on the stub server is the only change from the
        // previous test, and it routes the launch to live instead.
        server.activate(HostConfig.sessionId)
        val activity = start()
        await(activity, "live") { activity.at(R.id.liveFragment) }
    }

    @Test
    fun everyHostFailingShowsTheFailureScreen() = runBlocking {
        // a loopback port where nothing listens: every request is refused at once
        val dead = "http://" + java.net.InetAddress.getLoopbackAddress().hostAddress + ":1/"
        AppDataStoreImpl(context).setBaseUrl(dead + "api/v4/")
        HostConfig.hostUrls.clear()
        HostConfig.hostUrls.add(dead + "Nuc7RtVp/")
        val activity = start()
        await(activity, "failure") { activity.at(R.id.failureFragment) }
    }

    @Test
    fun requiredUpdateIsDownloadedAndOffered() {
        // Raising the version the stub server reports to 2.0 is what makes the splash screen start
        // an update download.
        server.state()["version"] = "2.0"
        // Points Robolectric's external storage at the parent of the public Downloads directory,
        // so the Downloads path that the app and the test use lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        val activity = start()
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloads = shadowOf(manager)
        // Waits until the app has enqueued exactly one request with the shadow DownloadManager.
        await(activity, "download") { downloads.requestCount == 1 }
        val text = activity.findViewById<TextView>(R.id.text)!!
        assertEquals(context.getString(R.string.downloading_update), text.text.toString())
        // The system's download service is not there: the test fetches the package as it would.
        val uri = shadowOf(downloads.getRequest(0)).uri.toString()
        assertEquals(server.root() + "apk/update-2.0.apk", uri)
        // Named from the package name and the version 2.0; the later length check and install
        // intent show the app uses the file written here.
        val apk = File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS),
            "${context.packageName}_2.0.apk")
        apk.parentFile!!.mkdirs()
        apk.writeBytes(URL(uri).readBytes())
        // Robolectric runs no system download service, so this completion broadcast is what moves
        // the screen from downloading to the install button.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        val button = activity.findViewById<View>(R.id.button)!!
        await(activity, "install button") { button.visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.install_version), text.text.toString())
        assertTrue(apk.length() > 0)
        // Installs are allowed before the click, so the next started activity is expected to be
        // the installer intent checked below.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        button.performClick()
        val install = shadowOf(context).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package is handed to the installer as a content URI, not a file path.
        assertEquals("content", install.data!!.scheme)
    }
}
