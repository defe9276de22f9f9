/*
 * Drives the movie player end to end under Robolectric against a StubServer. The details view
 * model loads movie 1 and is shared at activity scope with the player. Navigation then opens the
 * player without resuming. The test checks the title and that the player's wrapper receives the
 * decrypted stream URL. It also checks that the subtitle button opens a dialog of two subtitles,
 * and that picking one dismisses it. Each step waits with await because loading and navigation
 * finish on later looper turns.
 */
package com.cyleto.ui.vod.movies

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.subtitle.PlayerSubtitleDialog
import com.cyleto.common.security.decryption.AESDecryption
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import com.cyleto.ui.vod.movies.player.MoviePlayerFragment
import com.cyleto.zmtv.await
import com.cyleto.zmtv.startMainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import detailevents.MovieDetailsEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MoviePlayerTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        // Runs after server.stop() for every test, whether it passed or failed.
        releaseWorkManager()
    }

    @Test
    fun thePlayerPlaysTheMovieAndOffersItsSubtitles() {
        val activity = startMainActivity(server)

        // The details screen's view model (activity-scoped) holds the movie the player plays.
        val details = ViewModelProvider(activity).get(MovieDetailViewModel::class.java)
        details.onAction(MovieDetailsEvent.Load(server.root() + "movies/list", "1"))
        await("the movie") { details.uiState.value.movie != null }

        // resumePlayback is false here, so no saved position is involved.
        activity.navController.navigate(R.id.moviePlayerFragment, bundleOf("resumePlayback" to false))
        await("the player") { activity.findViewById<TextView>(R.id.titleText)?.text?.isNotEmpty() == true }
        // The nav host is the activity's primary navigation fragment, and the current screen is
        // its child manager's primary one; that is how the player fragment is reached.
        val player = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as MoviePlayerFragment
        assertEquals("The Long Road", activity.findViewById<TextView>(R.id.titleText)!!.text.toString())
        // The movie's url is stored encrypted, so the expected URL is computed with AESDecryption
        // before the comparison.
        val url = AESDecryption(u0_2.m, u0_2.n).decrypt(details.uiState.value.movie!!.url)
        await("the movie's stream") { player.playerWrapper.url == url }

        // The subtitle button opens the choice of the movie's subtitles; a choice closes it.
        activity.findViewById<View>(R.id.playerSubtitle)!!.performClick()
        await("the dialog") { player.childFragmentManager.fragments.any { it is PlayerSubtitleDialog } }
        val dialog = player.childFragmentManager.fragments.first { it is PlayerSubtitleDialog } as PlayerSubtitleDialog
        val list = dialog.dialog!!.findViewById<RecyclerView>(R.id.subtitleList)!!
        // Exactly two rows are expected; the assertion below reads their texts in order.
        await("the rows") { list.childCount == 2 }
        assertEquals(listOf("English", "French"), (0 until 2).map { (list.getChildAt(it) as TextView).text.toString() })
        // Index 1 picks the second subtitle, French in this list.
        list.getChildAt(1).performClick()
        await("the dialog to close") { player.childFragmentManager.fragments.none { it is PlayerSubtitleDialog } }
    }
}
