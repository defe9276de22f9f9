/*
 * Checks the movies and series home screens in MainActivity against a StubServer. It covers rows
 * loaded from the server, a focused card filling the info panel, and clicks that navigate to
 * details. It also covers D-pad up reaching search, the categories button, the error when the
 * server is gone, and a settings refresh that forces new requests. open starts the activity,
 * navigates globally to a section and waits for the outer grid. firstCard digs out a row's
 * clickable card, and texts collects the visible text of a view tree.
 */
package com.cyleto.ui.vod.movies

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.di.SingletonCImpl
import app.vod.cards.VodOuterAdapter
import com.cyleto.zina.tv.preferences.screens.vod.PreferencesIntent
import com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel
import com.cyleto.ui.vod.movies.main.MainMoviesFragment
import com.cyleto.zmtv.App
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.await
import com.cyleto.zmtv.startMainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.Reply
import stubs.server.StubServer
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class VodHomeTest {
    /**
     * A new server for each test instance, stopped in tearDown.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    /**
     * Recursive: a hidden view contributes nothing even if its children are shown. Groups
     * concatenate their children's texts in order, and blank TextViews are skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Starts the app for an activated device, then opens [section] and waits for its rows. */
    private fun open(section: Int, beforeOpening: () -> Unit = {}): Pair<MainActivity, VerticalGridView> {
        val activity = startMainActivity(server)
        // Runs after the activity starts and before navigation, so a test can change the server
        // between startup and the section's load.
        beforeOpening()
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(section))
        // Waits only for the grid to exist; callers then wait for their own row count.
        await("the section") { activity.findViewById<VerticalGridView>(R.id.outerRecyclerView) != null }
        return activity to activity.findViewById<VerticalGridView>(R.id.outerRecyclerView)!!
    }

    /** The first card of [row]: the view that takes focus and clicks. */
    private fun firstCard(rows: VerticalGridView, row: Int) =
        (rows.getChildAt(row).findViewById<RecyclerView>(R.id.rowItems)!!.getChildAt(0) as ViewGroup).getChildAt(0)

    @Test
    fun moviesShowTheLoginRowsFromTheServerAndACardOpensItsMovie() {
        val (activity, rows) = open(R.id.action_global_movieFragment)
        // Two rows means the adapter holds both categories and both are laid out, so texts can
        // find their titles.
        await("rows") { (rows.adapter?.itemCount ?: 0) == 2 && rows.childCount == 2 }
        val shown = texts(rows)
        assertTrue(shown.toString(), shown.containsAll(listOf("Drama", "Comedy")))

        // A focused card's movie comes up in the panel above the rows; a click opens its details.
        val card = firstCard(rows, 0)
        card.requestFocus()
        await("panel") { activity.findViewById<TextView>(R.id.vodName)!!.text.toString() == "The Long Road" }
        card.performClick()
        // Navigation runs on the main looper; idling it lets the destination change before the
        // asserts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(R.id.movieDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals("1", activity.navController.currentBackStackEntry?.arguments?.getString("movieId"))
    }

    @Test
    fun upFromTheFirstRowGoesToTheSearchButton() {
        val (activity, rows) = open(R.id.action_global_movieFragment)
        await("rows") { rows.childCount == 2 }
        firstCard(rows, 0).requestFocus()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as MainMoviesFragment
        // onKeyEvent returns true when it consumes the key, and focus then sits on the search
        // button.
        assertTrue(screen.onKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP), activity))
        assertTrue(activity.findViewById<View>(R.id.vodSearch)!!.hasFocus())
    }

    @Test
    fun theCategoriesButtonOpensTheLastRowsGrid() {
        val (activity, rows) = open(R.id.action_global_movieFragment)
        await("rows") { rows.childCount == 2 }
        // vodFavorite opens the grid of the last row, genre 2 here.
        activity.findViewById<View>(R.id.vodFavorite)!!.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(R.id.allMoviesFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.navController.currentBackStackEntry?.arguments?.getString("categoryLink")!!.endsWith("genre=2"))
    }

    @Test
    fun rowsThatCannotBeLoadedShowTheError() {
        // Stopping the server after startup and before the movies screen loads makes the row
        // request fail.
        val (activity, _) = open(R.id.action_global_movieFragment) { server.stop() }
        val info = activity.findViewById<TextView>(R.id.infoText)!!
        await("error") { info.isShown && info.text.isNotEmpty() }
        assertTrue(activity.findViewById<View>(R.id.infoGraphic)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.progress)!!.isShown)
    }

    @Test
    fun seriesShowTheirRowAndACardOpensItsSeries() {
        val (activity, rows) = open(R.id.action_global_seriesFragment)
        // Series have a single row.
        await("rows") { rows.adapter?.itemCount == 1 && rows.childCount == 1 }
        assertTrue(texts(rows).contains("Drama"))

        firstCard(rows, 0).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(R.id.seriesDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals("sr1", activity.navController.currentBackStackEntry?.arguments?.getString("seriesId"))
    }

    @Test
    fun aRefreshInTheSettingsMakesTheNextVisitLoadTheRowsFromTheServerAgain() {
        val activity = startMainActivity(server)
        val settings = ViewModelProvider(activity)[VodPreferencesViewModel::class.java]
        val component = (activity.application as App).generatedComponent() as SingletonCImpl
        // Runs the same refresh scenario for movies and then series, each with its own repository
        // and PreferencesIntent.
        for ((section, area, refresh) in listOf(
            Triple(R.id.action_global_movieFragment, "movies", PreferencesIntent.Movies),
            Triple(R.id.action_global_seriesFragment, "series", PreferencesIntent.Series),
        )) {
            val repository = if (area == "movies") component.movieRepositoryProvider.get() else component.seriesRepositoryProvider.get()
            /** Comes back to [section] from the live screen and waits for its first card to be [wanted]. */
            fun visit(wanted: String? = null): String {
                fun screen() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
                val left = screen()
                MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_liveV2Fragment))
                MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(section))
                var first: String? = null
                await("$area rows") {
                    // The chained safe calls keep first null until the new screen's adapter has a
                    // first row with a first item.
                    first = (screen()?.takeIf { it !== left }?.view?.findViewById<VerticalGridView>(R.id.outerRecyclerView)?.adapter as? VodOuterAdapter)
                        ?.items?.firstOrNull()?.items?.firstOrNull()?.name
                    first != null && (wanted == null || first == wanted)
                }
                return first!!
            }
            val title = visit()
            // From now on the server answers the rows with their first title changed, and counts the requests.
            val pages = listOf("1", "2").associateWith { URL("${server.root()}$area/list?genre=$it").readText().replace(title, "$title II") }
            val asked = AtomicInteger()
            // Replaces this area's list handler: every request increments asked and gets the page
            // for its genre parameter.
            server.onPath("/$area/list") { asked.incrementAndGet(); Reply.text(pages.getValue(it.param("genre"))) }

            // Still the old title and no request counted, so this visit's rows come from the
            // repository's cache.
            assertEquals(title, visit())
            settings.onIntent(refresh)
            // getCategories returning null shows the refresh has cleared the cached categories.
            await("$area refresh") { repository.getCategories() == null }
            visit("$title II")
            // Only the visit after the refresh asked for the rows: one request a row.
            assertEquals(if (area == "movies") 2 else 1, asked.get())
        }
    }
}
