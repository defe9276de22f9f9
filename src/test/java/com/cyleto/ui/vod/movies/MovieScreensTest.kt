/*
 * Runs three user journeys through the movies screens inside MainActivity against a StubServer.
 * The first resumes a continue-watching card at its saved position and keeps that position after a
 * subtitle reload. The second turns trailer previews off through the data store. The third shows a
 * poster-less movie's details and an unknown id's error. View models are fetched at activity
 * scope, so the test acts on the same instances the fragments use. The helpers start the activity,
 * reach the current screen, read text by id and open the movies home.
 */
package com.cyleto.ui.vod.movies

import com.cyleto.zmtv.await
import com.cyleto.zmtv.startMainActivity
import actions.CategoryAction
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentRow
import app.content.MovieHomeItem
import app.di.SingletonCImpl
import app.subtitle.PlayerSubtitleDialog
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import com.cyleto.ui.vod.movies.main.MainMoviesFragment
import com.cyleto.ui.vod.movies.main.MainMoviesViewModel
import com.cyleto.ui.vod.movies.player.MoviePlayerFragment
import com.cyleto.zmtv.App
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import detailevents.MovieDetailsEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import trailer.getPlayer

/** Movies as a user reaches them: continue watching and resume, trailer previews off, details that fail. */
@RunWith(RobolectricTestRunner::class)
class MovieScreensTest {
    /**
     * A new server for each test instance, stopped in tearDown.
     */
    private val server = StubServer.start()
    /**
     * Taken from the application's generated singleton component rather than built here, so the
     * test writes through the app's own provider.
     */
    private val dataStore = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as SingletonCImpl)
        .dataStoreProvider.get()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    private fun start(): MainActivity = startMainActivity(server)

    /**
     * Returns the current destination's fragment through two levels of primary navigation
     * fragments; the !! calls throw if no screen is set yet, so call it only after the screen has
     * loaded.
     */
    private fun MainActivity.screen() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Null when the view is absent, which lets await conditions compare it without throwing.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /** Opens the movies home and waits for [count] rows; returns the first card of [row]. */
    private fun MainActivity.openMovies(count: Int, row: Int = 0): android.view.View {
        MainActivity.navigateGlobal(this, ActionOnlyNavDirections(R.id.action_global_movieFragment))
        // Waits until the adapter reports exactly count rows and row is laid out; childCount above
        // row guarantees getChildAt(row) below is non-null. For example, count 7 with row 0 passes
        // once the six categories and continue watching are bound.
        await("rows") { findViewById<VerticalGridView>(R.id.outerRecyclerView)?.let { it.adapter?.itemCount == count && it.childCount > row } == true }
        val rows = findViewById<VerticalGridView>(R.id.outerRecyclerView)!!
        // Each row's rowItems list holds card containers; the card is the container's first child,
        // the view that takes clicks and focus.
        return (rows.getChildAt(row).findViewById<RecyclerView>(R.id.rowItems)!!.getChildAt(0) as ViewGroup).getChildAt(0)
    }

    @Test
    fun aContinueWatchingCardResumesTheMovieAtItsSavedPositionAlsoWithASubtitlePicked() {
        val activity = start()
        // The player saved 42 s of Quiet Storm (what it does on stop past 2 s).
        val details = ViewModelProvider(activity).get(MovieDetailViewModel::class.java)
        details.onAction(MovieDetailsEvent.Load(server.root() + "movies/list", "3"))
        await("the movie") { details.uiState.value.movie != null }
        // Reports 42 000 of 90 000 ms; details.movie turning non-null is how the test knows the
        // save finished.
        details.onAction(MovieDetailsEvent.PositionChanged(42_000, 90_000))
        await("the saved position") { details.movie.value != null }

        // The continue-watching row is collected only with more than five category rows.
        val list = server.root() + "movies/list"
        val home = ViewModelProvider(activity).get(MainMoviesViewModel::class.java)
        // Six category rows share one list URL with different query strings; together with
        // continue watching they make the seven rows openMovies waits for.
        home.onAction(CategoryAction.ItemsLoaded(listOf("genre=1", "genre=2", "language=1", "language=2", "search=the", "search=o")
            .map { MovieHomeItem("$list?$it", it) }))
        await("six rows") { home.categories.value.size == 6 }
        val card = activity.openMovies(7)
        val rows = activity.findViewById<VerticalGridView>(R.id.outerRecyclerView)!!
        // Index 0 of the outer adapter is the continue-watching row, ahead of the six categories.
        assertEquals("Continue watching", ((rows.adapter as app.vod.cards.VodOuterAdapter).items[0] as ContentRow<*>).title)

        card.performClick()
        await("details") { activity.text(R.id.movieTitle) == "Quiet Storm" }
        // The card's navigation carries shouldSeekPlayer true, and the play button then reads
        // Continue rather than Play.
        assertEquals(true, activity.navController.currentBackStackEntry?.arguments?.getBoolean("shouldSeekPlayer"))
        await("the continue label") { activity.text(R.id.playButton) == "Continue" }
        activity.findViewById<android.view.View>(R.id.playButton)!!.performClick()
        await("the player") { activity.text(R.id.titleText) == "Quiet Storm" }
        // The play button passes the resume on to the player as resumePlayback true.
        assertEquals(true, activity.navController.currentBackStackEntry?.arguments?.getBoolean("resumePlayback"))

        // The stand-in serves no media segments, so the player is never ready: the test calls what
        // the ready state runs, and the player goes to the saved position.
        val player = activity.screen() as MoviePlayerFragment
        await("the stream") { player.playerWrapper.url.endsWith("movies/stream/3.m3u8") }
        // Calls the player's state callback directly; after it the position must equal the saved
        // 42 000 ms.
        player.onPlaybackStateChanged()
        assertEquals(42_000L, player.playerWrapper.getPosition())

        // A subtitle picked reloads the movie (with it) at the same position.
        server.state().remove("movie-stream:3")
        activity.findViewById<android.view.View>(R.id.playerSubtitle)!!.performClick()
        await("the dialog") { player.childFragmentManager.fragments.any { it is PlayerSubtitleDialog } }
        val dialog = player.childFragmentManager.fragments.first { it is PlayerSubtitleDialog } as PlayerSubtitleDialog
        val choices = dialog.dialog!!.findViewById<RecyclerView>(R.id.subtitleList)!!
        await("the choices") { choices.childCount == 2 }
        choices.getChildAt(1).performClick()
        await("the reload") { server.state().containsKey("movie-stream:3") }
        // Still 42 000 ms after the reload, so the subtitle change kept the position.
        assertEquals(42_000L, player.playerWrapper.getPosition())
    }

    @Test
    fun withTrailerPreviewsOffAFocusedMoviePlaysNoTrailer() {
        val activity = start()
        // Previews on (no stored value): the focused movie's trailer loads after the wait.
        activity.openMovies(2).requestFocus()
        fun trailer() = (activity.screen() as MainMoviesFragment).trailerPlayer.player.getPlayer().currentMediaItem
        // With no stored preference, the trailer of the focused movie (id 1) loads; await gives it
        // time to pass the delay.
        await("the trailer") { trailer()?.playbackProperties?.uri.toString().endsWith("movies/stream/1-trailer.m3u8") }

        // Switched off in the settings: the next movies screen plays none.
        runBlocking { dataStore.setPreviewTrailers(false) }
        // Leaving for the live screen and coming back gives a new MainMoviesFragment, so the
        // checks do not run against the one that already played a trailer.
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_liveV2Fragment))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        activity.openMovies(2).requestFocus()
        // Idles past the trailer delay, then sleeps and idles again so work posted from other
        // threads reaches the main looper before the checks.
        ShadowLooper.idleMainLooper(3_000, TimeUnit.MILLISECONDS)
        Thread.sleep(300)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val screen = activity.screen() as MainMoviesFragment
        // Three checks: the flag is off, no trailer job was scheduled, and the player has no media
        // item.
        assertFalse(screen.trailerEnabled)
        assertNull(screen.playTrailerJob)
        assertNull(trailer())
    }

    @Test
    fun aMovieWithoutPosterShowsItsDetailsAndAnUnknownMovieShowsTheError() {
        val activity = start()
        // Navigates straight to details by id, skipping the home; for movie 10 the poster
        // ImageView stays without a drawable.
        activity.navController.navigate(R.id.movieDetailsFragment, bundleOf("shouldSeekPlayer" to false, "movieId" to "10"))
        await("details") { activity.text(R.id.movieTitle) == "Stand-Up Night" }
        assertEquals("Stand-Up Night: a comedy film in the stand-in catalogue.", activity.text(R.id.movieDescription))
        assertTrue(activity.findViewById<android.view.View>(R.id.parent_view)!!.isShown)
        assertNull(activity.findViewById<ImageView>(R.id.movie_poster)!!.drawable)
        assertEquals("Play", activity.text(R.id.playButton))

        // Id 99 is unknown to the server, so the details load fails: the error text shows and the
        // content parent is hidden.
        activity.navController.navigate(R.id.movieDetailsFragment, bundleOf("shouldSeekPlayer" to false, "movieId" to "99"))
        await("the error") { activity.findViewById<TextView>(R.id.error_text)?.isShown == true }
        assertTrue(activity.text(R.id.error_text)!!.isNotEmpty())
        assertFalse(activity.findViewById<android.view.View>(R.id.parent_view)!!.isShown)
    }
}
