/*
 * Drives the series screens in Robolectric against a StubServer along one path. It opens the
 * series screen, waits for its single row and clicks that row's last card. It then checks the
 * category grid and that its first card opens series details. Each step waits with await or idles
 * the main looper, so navigation and adapter binding have settled before the next assertion reads
 * them.
 */
package com.cyleto.ui.vod.series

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

/** The series category grid, opened from the home row's See More card. */
@Config(qualifiers = "w960dp-h540dp")
@RunWith(RobolectricTestRunner::class)
class AllSeriesTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own server, and tearDown
     * stops it.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    @Test
    fun seeMoreShowsTheRowsSeriesAndASeriesOpensItsDetails() {
        val activity = startMainActivity(server)
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_seriesFragment))
        val rows = { activity.findViewById<VerticalGridView>(R.id.outerRecyclerView) }
        await("rows") { rows()?.childCount == 1 }
        // Only one category row exists, so the first child of the outer grid is that row and
        // rowItems is its horizontal list.
        val row = rows()!!.getChildAt(0).findViewById<RecyclerView>(R.id.rowItems)!!
        // The row counts as loaded once it holds more than one item, that is, at least one series
        // card besides See More.
        await("see more") { (row.adapter?.itemCount ?: 0) > 1 }
        // See More is the row's last adapter item, so its index equals the number of series cards
        // before it. With two series plus See More, seeMore is 2.
        val seeMore = row.adapter!!.itemCount - 1
        // The card may start off screen. Scrolling to it and idling lets RecyclerView bind a
        // holder; without that, findViewHolderForAdapterPosition returns null and the !! throws.
        row.scrollToPosition(seeMore)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        (row.findViewHolderForAdapterPosition(seeMore)!!.itemView as ViewGroup).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(R.id.allSeriesFragment, activity.navController.currentDestination?.id)

        val grid = { activity.findViewById<VerticalGridView>(R.id.vodGrid) }
        // The grid must show at least as many cards as the row did before See More. With seeMore
        // at 2, at least two grid children are needed.
        await("the series") { (grid()?.childCount ?: 0) >= seeMore }
        assertEquals("Drama", activity.findViewById<TextView>(R.id.vodCategoryName)!!.text.toString())
        // The first grid card is sr1, which is why its id is the seriesId argument checked below.
        grid()!!.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(R.id.seriesDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals("sr1", activity.navController.currentBackStackEntry?.arguments?.getString("seriesId"))
    }
}
