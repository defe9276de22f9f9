/*
 * Walks the series player through a season. The activity-scoped SeriesDetailsViewModel is loaded
 * with sr1 and season 1, the player destination is opened, and the player's url is compared with
 * each episode link decrypted through AESDecryption. The next and previous buttons move the
 * selected episode in the shared view model, which changes both the label and the stream. Their
 * enabled state follows the episode's place in the season. A season change sent to the view model
 * retargets the player, and the resize-mode button steps the PlayerView's resize mode.
 */
package com.cyleto.ui.vod.series

import android.view.View
import android.widget.TextView
import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import app.ui.state.UiState
import com.cyleto.common.security.decryption.AESDecryption
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import com.cyleto.ui.vod.series.player.SeriesPlayerFragment
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.await
import com.cyleto.zmtv.startMainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.tv.zizo.R
import event.SeriesDetailsEvent
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SeriesPlayerTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    @Test
    fun thePlayerPlaysTheSelectedEpisodeAndStepsThroughTheSeason() {
        val activity = startMainActivity(server)

        // The details screen's view model (activity-scoped) holds the series the player plays.
        val series = ViewModelProvider(activity).get(SeriesDetailsViewModel::class.java)
        series.onEvent(SeriesDetailsEvent.SetupEvent(server.root() + "series/list", "sr1"))
        await("the series") { series.uiState.value is UiState.Success }
        series.onEvent(SeriesDetailsEvent.SelectSeason(0))
        // These are the expected stream urls in episode order: index 0 to 2 are episodes 1 to 3.
        val links = series.episodes.value.map { AESDecryption(u0_2.m, u0_2.n).decrypt(it.link) }

        // The player opens without details because the view model already holds the series and
        // season.
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.seriesPlayerFragment))
        await("the player") { activity.findViewById<TextView>(R.id.seasonEpisodeLabel)?.text?.isNotEmpty() == true }
        // The nav host is the activity's primary navigation fragment, and the player is the host's
        // own primary navigation fragment.
        val player = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as SeriesPlayerFragment
        val label = activity.findViewById<TextView>(R.id.seasonEpisodeLabel)!!
        val previous = activity.findViewById<View>(R.id.playPreviousEpisode)!!
        assertEquals("Harbour Lights", activity.findViewById<TextView>(R.id.seriesTitle)!!.text.toString())
        assertEquals("Season 1, episode 1", label.text.toString())
        await("the first episode's stream") { player.playerWrapper.url == links[0] }
        // At the first episode there is no previous one, so the previous button is disabled.
        assertFalse(previous.isEnabled)

        activity.findViewById<View>(R.id.playNextEpisode)!!.performClick()
        await("the second episode") { label.text.toString() == "Season 1, episode 2" }
        await("its stream") { player.playerWrapper.url == links[1] }
        // Once past the first episode, the previous button is enabled.
        assertTrue(previous.isEnabled)

        previous.performClick()
        await("back to the first") { player.playerWrapper.url == links[0] }
        // Stepping back also moves the view model's selected episode, so the player and details
        // share the index.
        assertEquals(0, series.state.value.selectedEpisodeIndex)

        // At the season's last episode the next button is off.
        val next = activity.findViewById<View>(R.id.playNextEpisode)!!
        // Two clicks go from episode 1 to episode 3, the season's last.
        next.performClick()
        next.performClick()
        await("the last episode") { player.playerWrapper.url == links[2] }
        // Idles so the label and button states catch up with the stream change.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("Season 1, episode 3", label.text.toString())
        assertFalse(next.isEnabled)

        // In a season of two episodes, its first turns the next button on and its last the previous one.
        series.onEvent(SeriesDetailsEvent.SelectSeason(1))
        // The player follows a season change sent to the view model and starts at that season's
        // first episode.
        await("the second season") { label.text.toString() == "Season 2, episode 1" }
        assertTrue(next.isEnabled)
        next.performClick()
        await("its last episode") { label.text.toString() == "Season 2, episode 2" }
        assertTrue(previous.isEnabled)

        // The resize-mode button steps the video to the next mode.
        val video = activity.findViewById<PlayerView>(R.id.vodPlayerView)!!
        // The video starts in RESIZE_MODE_FIT.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, video.resizeMode)
        activity.findViewById<View>(R.id.playerResizeMode)!!.performClick()
        // One press moves from RESIZE_MODE_FIT to RESIZE_MODE_FIXED_WIDTH.
        await("the next mode") { video.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH }
    }
}
