/*
 * Exercises series details through the UI. A card on the series rows opens sr1's details with its
 * name, description, seasons and episodes. The season row switches the episode list, the favourite
 * button records the series on the server, and an episode opens the player. A second test opens
 * details with continueWatching set and checks that the player opens once and that back returns to
 * details. Views are read by id, and each assertion waits with await first.
 */
package com.cyleto.ui.vod.series

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.await
import com.cyleto.zmtv.startMainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

// A TV screen, so the episode row has room below the poster.
@Config(qualifiers = "w960dp-h540dp")
@RunWith(RobolectricTestRunner::class)
class SeriesDetailsTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    /**
     * Returns null while the view is absent, so await conditions that compare it with a string
     * stay false instead of throwing.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private fun start(): MainActivity {
        val activity = startMainActivity(server)
        return activity
    }

    @Test
    fun aSeriesCardOpensItsDetailsWhereFavouriteTogglesAndAnEpisodeOpensThePlayer() {
        val activity = start()
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_seriesFragment))
        // Only one category row is expected on the series screen.
        await("rows") { activity.findViewById<VerticalGridView>(R.id.outerRecyclerView)?.childCount == 1 }
        // The first card of that row is clicked through the card's first child view.
        val rows = activity.findViewById<VerticalGridView>(R.id.outerRecyclerView)!!
        (rows.getChildAt(0).findViewById<RecyclerView>(R.id.rowItems)!!.getChildAt(0) as ViewGroup).getChildAt(0).performClick()

        // Series sr1 and its first season's three episodes come from the stand-in server.
        await("details") { activity.text(R.id.seriesName) == "Harbour Lights" }
        assertEquals("A port town and its families.", activity.text(R.id.seriesDescription))
        val episodes = activity.findViewById<RecyclerView>(R.id.episodeList)!!
        // sr1's first season has three episodes, so three bound rows mean the list is filled.
        await("episodes") { episodes.childCount == 3 }
        assertEquals(listOf("Episode 1", "Episode 2", "Episode 3"),
            (0 until 3).map { episodes.getChildAt(it).findViewById<TextView>(R.id.episodeNumber)!!.text.toString() })
        // This is the same view model the details fragment uses, since both are scoped to the
        // activity.
        val series = ViewModelProvider(activity).get(SeriesDetailsViewModel::class.java)
        // sr1's first season has three episodes and its second has two, which matches the episode
        // row counts before and after switching seasons.
        assertEquals(listOf(3, 2), series.seasons.value.map { it.episodeList.size })

        // The seasons row lists sr1's two seasons; the second shows its two episodes.
        val seasons = activity.findViewById<RecyclerView>(R.id.seasonList)!!
        await("seasons") { seasons.childCount == 2 }
        assertEquals(listOf("Season 1", "Season 2"),
            (0 until 2).map { seasons.getChildAt(it).findViewById<TextView>(R.id.seasonItem)!!.text.toString() })
        seasons.getChildAt(1).performClick()
        // The switch is complete when the list holds season 2's two episodes.
        await("season 2") { episodes.childCount == 2 }
        assertEquals(1, series.state.value.selectedSeasonIndex)
        // The clicked season item is also marked selected, not only recorded in the view model.
        assertTrue(seasons.getChildAt(1).isSelected)

        val favorite = activity.findViewById<TextView>(R.id.seriesFavoriteButton)!!
        // The label before toggling; the next await waits for it to flip once the toggle
        // completes.
        assertEquals("Add to favorite", favorite.text.toString())
        favorite.performClick()
        await("added") { favorite.text.toString() == "Remove from favorite" }
        // The server keys a favourite with a fav: prefix and a :sr1 suffix. The part between them
        // is not checked.
        assertTrue(server.state().keys.any { it.endsWith(":sr1") && it.startsWith("fav:") })

        // The second episode of the second season plays in the series player.
        episodes.getChildAt(1).performClick()
        // Idles so the navigation to the player takes effect before the destination is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(R.id.seriesPlayerFragment, activity.navController.currentDestination?.id)
        // Episode index 1 in season index 1 shows as "Season 2, episode 2", since the label counts
        // from one.
        assertEquals(1, series.state.value.selectedEpisodeIndex)
        await("the player") { activity.text(R.id.seasonEpisodeLabel) == "Season 2, episode 2" }
    }

    @Test
    fun continueWatchingOpensThePlayerOnceAndBackStaysOnTheDetails() {
        val activity = start()
        // With continueWatching true, details hand over to the player without a click.
        activity.navController.navigate(R.id.seriesDetailsFragment,
            bundleOf("seriesId" to "sr1", "isSeason" to false, "continueWatching" to true))
        await("the player") { activity.navController.currentDestination?.id == R.id.seriesPlayerFragment }
        // The player's back stack entry receives shouldSeekPlayer as true.
        assertEquals(true, activity.navController.currentBackStackEntry?.arguments?.getBoolean("shouldSeekPlayer"))

        // Back on the details the series loads again, and the player does not open a second time.
        activity.navController.popBackStack()
        // After popping back, details load the series again and show season one's three episodes.
        await("details") { activity.findViewById<RecyclerView>(R.id.episodeList)?.childCount == 3 }
        // Half a second of idle time gives a second automatic open the chance to happen before the
        // destination is checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(R.id.seriesDetailsFragment, activity.navController.currentDestination?.id)
        // isShown is true only if the view and all its ancestors are visible, so the details
        // layout is on screen.
        assertTrue(activity.findViewById<View>(R.id.seriesName)!!.isShown)
    }
}
