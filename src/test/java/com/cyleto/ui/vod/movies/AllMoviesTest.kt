/*
 * Opens the movie screen of MainActivity against a StubServer, follows the Drama row's See More
 * card to the category grid, checks that the grid loads both pages, and checks that a movie opens
 * its details. The fixed 960x540 dp qualifier gives the rows and grid a known size, which the
 * counts of laid-out children rely on. tearDown stops the server and releases WorkManager after
 * each test.
 */
package com.cyleto.ui.vod.movies

import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.await
import com.cyleto.zmtv.releaseWorkManager
import com.cyleto.zmtv.startMainActivity
import com.tv.zizo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** The movie category grid, opened from a home row's See More card. */
@Config(qualifiers = "w960dp-h540dp")
@RunWith(RobolectricTestRunner::class)
class AllMoviesTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    @Test
    fun seeMoreShowsTheRowsMoviesPageByPageAndAMovieOpensItsDetails() {
        val activity = startMainActivity(server)
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_movieFragment))
        val rows = { activity.findViewById<VerticalGridView>(R.id.outerRecyclerView) }
        // Two rows of categories must be laid out before the first row is read.
        await("rows") { rows()?.childCount == 2 }
        // The Drama row: its first page of four movies, then the See More card.
        val drama = rows()!!.getChildAt(0).findViewById<RecyclerView>(R.id.rowItems)!!
        // Five items: the first page of four movies plus the See More card.
        await("see more") { drama.adapter?.itemCount == 5 }
        // Scrolling binds the See More card so it has a view holder to click.
        drama.scrollToPosition(4)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        (drama.findViewHolderForAdapterPosition(4)!!.itemView as ViewGroup).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(R.id.allMoviesFragment, activity.navController.currentDestination?.id)

        // Page one (four movies) fits in one row, so its last row shows at once and page two follows.
        val grid = { activity.findViewById<VerticalGridView>(R.id.vodGrid) }
        // Five items and five children mean page two arrived after page one's four movies and all
        // of them are laid out.
        await("both pages") { grid()?.adapter?.itemCount == 5 && grid()!!.childCount == 5 }
        assertEquals("Drama", activity.findViewById<TextView>(R.id.vodCategoryName)!!.text.toString())

        grid()!!.getChildAt(4).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(R.id.movieDetailsFragment, activity.navController.currentDestination?.id)
        // The fifth grid item is movie 9, and its id is passed as a string argument.
        assertEquals("9", activity.navController.currentBackStackEntry?.arguments?.getString("movieId"))
    }
}
