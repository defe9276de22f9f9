/*
 * Tests series details through the activity-scoped SeriesDetailsViewModel: saving watch time and
 * reopening at that episode, the player writing progress when it is popped, and a series whose
 * season list request fails. Each test starts MainActivity against its own StubServer and takes
 * the view model from ViewModelProvider(activity), the same instance the fragments use. It then
 * navigates to the details destination and waits on views and view model flows before asserting.
 */
package com.cyleto.ui.vod.series

import com.cyleto.zmtv.await
import com.cyleto.zmtv.startMainActivity
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.UiState
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import com.cyleto.ui.vod.series.player.SeriesPlayerFragment
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import event.SeriesDetailsEvent
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import playback.PlaybackAction
import stubs.server.StubServer

/** Series details reopening at a saved episode, the player saving watch time, a season list that fails. */
@Config(qualifiers = "w960dp-h540dp")
@RunWith(RobolectricTestRunner::class)
class SeriesDetailsScreenTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    /**
     * Returns the activity paired with the view model scoped to it. The details fragment gets the
     * same instance, so events sent here show up on screen.
     */
    private fun start(): Pair<MainActivity, SeriesDetailsViewModel> {
        val activity = startMainActivity(server)
        return activity to ViewModelProvider(activity).get(SeriesDetailsViewModel::class.java)
    }

    /**
     * Navigates straight to details by id, with isSeason and continueWatching both false, so
     * details open without handing over to the player.
     */
    private fun MainActivity.openDetails(id: String) = navController.navigate(R.id.seriesDetailsFragment,
        bundleOf("seriesId" to id, "isSeason" to false, "continueWatching" to false))

    @Test
    fun detailsOpenAtTheEpisodeWhoseWatchTimeWasSaved() {
        val (activity, series) = start()
        // The player saves the watch time of season 2, episode 2 (what it does on stop past 2 s).
        series.onEvent(SeriesDetailsEvent.SetupEvent(server.root() + "series/list", "sr1"))
        await("the series") { series.uiState.value is UiState.Success }
        // The indices are zero based: season index 1 and episode index 1 are season 2, episode 2.
        series.onEvent(SeriesDetailsEvent.SelectSeason(1))
        series.onEvent(SeriesDetailsEvent.SelectEpisode(1))
        // The call records 60,000 ms watched of a 120,000 ms episode, which is the position later
        // expected on episodes[1].
        series.savePlaybackProgress(PlaybackAction.SaveProgress(60_000, 120_000))
        // Gives the save time to complete before details are opened again.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        activity.openDetails("sr1")
        val episodes = { activity.findViewById<RecyclerView>(R.id.episodeList) }
        // Season 2 of sr1 has two episodes. Waiting on both the adapter count and the child count
        // makes sure the rows are bound, not only loaded.
        await("season 2's episodes") { episodes()?.adapter?.itemCount == 2 && episodes()!!.childCount == 2 }
        // Details opened at the saved season and episode, not at the first of each.
        assertEquals(1, series.state.value.selectedSeasonIndex)
        assertEquals(1, series.state.value.selectedEpisodeIndex)
        assertEquals(60_000L, series.episodes.value[1].position)
        // The season list takes focus once details have restored the saved season.
        await("the season list focused") { activity.findViewById<RecyclerView>(R.id.seasonList)!!.hasFocus() }
        assertEquals(R.id.seriesDetailsFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun leavingThePlayerSavesTheEpisodesWatchTime() {
        val (activity, series) = start()
        activity.openDetails("sr1")
        val episodes = { activity.findViewById<RecyclerView>(R.id.episodeList) }
        await("episodes") { episodes()?.childCount == 3 }
        episodes()!!.getChildAt(1).performClick()
        // The activity's primary navigation fragment is the nav host, and the current screen is
        // that host's own primary navigation fragment.
        val screen = { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment }
        await("the player") { screen() is SeriesPlayerFragment }
        val player = screen() as SeriesPlayerFragment
        // Checks only for the .m3u8 suffix, which shows that the player has been given a stream
        // url.
        await("the stream") { player.playerWrapper.url.endsWith(".m3u8") }
        // The stand-in serves no media segments: a seek stands in for 10 s watched.
        player.playerWrapper.seekTo(10_000)

        // Popping back from the player is what triggers the save that the next await checks.
        activity.navController.popBackStack()
        await("the saved watch time") { series.episodes.value.getOrNull(1)?.position == 10_000L }
        // Only the played episode gets a position; the first episode stays at 0.
        assertEquals(0L, series.episodes.value[0].position)
        assertEquals(R.id.seriesDetailsFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aSeriesWhoseSeasonsFailShowsItselfWithoutEpisodes() {
        val (activity, series) = start()
        activity.openDetails("sr4")
        // The series header loads although its seasons fail, so the name appears before the error
        // state.
        await("the series") { activity.findViewById<TextView>(R.id.seriesName)?.text?.toString() == "Lost Reel" }
        await("the error") { series.uiState.value is UiState.Error }
        // Extra idle time, so a late emission would have the chance to fill the episode list
        // before it is checked as empty.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.episodeList)!!.adapter!!.itemCount)
        assertTrue(series.seasons.value.isEmpty())
        assertEquals(R.id.seriesDetailsFragment, activity.navController.currentDestination?.id)
    }
}
