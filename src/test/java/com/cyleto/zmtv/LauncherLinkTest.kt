/*
 * Follows the home-screen link that a synced movie publishes, starting MainActivity from it as the
 * launcher would. syncedMovieLink stores the stub server's movie list url and broadcasts
 * ACTION_INITIALIZE_PROGRAMS to start the sync. It then waits for the preview program with the
 * given title in the launcher's table and builds a view intent from that program's intent_uri. One
 * test starts the activity with the link on an activated device, the other on a device that is not
 * activated.
 */
package com.cyleto.zmtv

import android.content.Intent
import android.media.tv.TvContract
import android.net.Uri
import android.widget.TextView
import app.di.SingletonCImpl
import com.tv.zizo.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tv.LauncherHost
import java.util.concurrent.TimeUnit

/** A home-screen program's link, as the launcher starts it: the splash login runs first, then the linked screen opens. */
@RunWith(RobolectricTestRunner::class)
class LauncherLinkTest {
    private val server = StubServer.start()
    private val launcher = LauncherHost.install()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    /** The link the media sync (asked for by the launcher) publishes for the movie [title], as the launcher starts it. */
    private fun syncedMovieLink(title: String): Intent {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking { (app.generatedComponent() as SingletonCImpl).dataStoreProvider.get().setMovies(server.root() + "movies/list") }
        app.sendBroadcast(Intent(TvContract.ACTION_INITIALIZE_PROGRAMS))
        val program = { launcher.table("preview_program").firstOrNull { it.getAsString("title") == title } }
        await("the synced movie") { program() != null }
        // NEW_TASK, because the launcher starts the app from outside any of the app's tasks.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(program()!!.getAsString("intent_uri"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Confirms that the link resolves to MainActivity, so the tests start the activity that
        // the launcher would reach.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return intent
    }

    @Test
    fun aSyncedMoviesLinkOpensItsDetailsAndBackLeavesTheApp() {
        val activity = startMainActivity(server, intent = syncedMovieLink("The Long Road"))
        await("the details") { activity.findViewById<TextView>(R.id.movieTitle)?.text?.toString() == "The Long Road" }
        // The movie id "1" is read from the arguments of the current back-stack entry, which shows
        // that the link carried it into navigation.
        assertEquals("1", activity.navController.currentBackStackEntry?.arguments?.getString("movieId"))
        // Back on the screen the link opened finishes the activity instead of leading to another
        // screen of the app.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkOnADeviceThatIsNotActivatedShowsTheAccountScreen() {
        val activity = startMainActivity(server, activated = false, intent = syncedMovieLink("The Long Road"))
        await("the account screen") { activity.navController.currentDestination?.id == R.id.accountFragment }
        // A further second of looper time, then a second check, so a later navigation away from
        // the account screen would also fail the test.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(R.id.accountFragment, activity.navController.currentDestination?.id)
    }
}
