/*
 * Checks the movie details screen of MainActivity against a StubServer, from a movie card through
 * favourite toggling to the Play button, and checks how MovieDetailsArgs reads its bundle. The
 * first test resets the stored movie list through the app's singleton component before the
 * activity starts. It then waits on view text, because details and favourite replies arrive
 * asynchronously. Favourite changes are checked on the server side through the keys in
 * server.state().
 */
package com.cyleto.ui.vod.movies

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.di.SingletonCImpl
import app.movies.detail.MovieDetailsArgs
import com.cyleto.zmtv.App
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.await
import com.cyleto.zmtv.startMainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MovieDetailsTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun aMovieCardOpensItsDetailsWhereFavouriteTogglesAndPlayOpensThePlayer() {
        val app = RuntimeEnvironment.getApplication() as App
        // The login stores the movie list that the details load from.
        runBlocking { (app.generatedComponent() as SingletonCImpl).dataStoreProvider.get().setMovies(null) }
        val activity = startMainActivity(server)
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_movieFragment))
        await("rows") { activity.findViewById<VerticalGridView>(R.id.outerRecyclerView)?.childCount == 2 }
        val rows = activity.findViewById<VerticalGridView>(R.id.outerRecyclerView)!!
        val row = rows.getChildAt(0).findViewById<RecyclerView>(R.id.rowItems)!!
        (row.getChildAt(0) as ViewGroup).getChildAt(0).performClick()

        // The details of movie 1 come from the stand-in server.
        await("details") { activity.text(R.id.movieTitle) == "The Long Road" }
        assertEquals("The Long Road: a drama film in the stand-in catalogue.", activity.text(R.id.movieDescription))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.parent_view)!!.visibility)

        // The favourite button adds the movie on the server, then removes it.
        val favorite = activity.findViewById<TextView>(R.id.add_to_favorite_button)!!
        assertEquals("Add to favorite", favorite.text.toString())
        favorite.performClick()
        // The label changes only once the add is done, so the test waits for it before checking
        // the server.
        await("added") { favorite.text.toString() == "Remove from favorite" }
        // The stub records a favourite movie under a key ending in :movie:1.
        assertEquals(true, server.state().keys.any { it.endsWith(":movie:1") })
        favorite.performClick()
        await("removed") { favorite.text.toString() == "Add to favorite" }
        assertFalse(server.state().keys.any { it.endsWith(":movie:1") })

        activity.findViewById<View>(R.id.playButton)!!.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Play moves the navigation to the movie player.
        assertEquals(R.id.moviePlayerFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun detailsArgumentsNeedTheMovieAndDefaultToNoDeepLink() {
        val args = MovieDetailsArgs.fromBundle(Bundle().apply { putBoolean("shouldSeekPlayer", false); putString("movieId", "1") })
        // Both required arguments are present, and the value not in the bundle comes out false.
        assertEquals(MovieDetailsArgs(false, "1", false), args)
        val missing = assertThrows(IllegalArgumentException::class.java) { MovieDetailsArgs.fromBundle(Bundle()) }
        // An empty bundle throws, and the message names shouldSeekPlayer as the missing required
        // argument.
        assertEquals("Required argument \"shouldSeekPlayer\" is missing and does not have an android:defaultValue", missing.message)
    }
}
