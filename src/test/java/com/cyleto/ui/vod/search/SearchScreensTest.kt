/*
 * Exercises the movie and series search screens, reached from each home's search button, and types
 * through the on-screen keyboard rather than the text box. openSearch navigates, clicks vodSearch
 * and returns the filterableList grid. type finds and clicks the key for each character. names
 * reads item names from the adapter's list, so assertions see every result, not only the laid-out
 * rows. The tests cover letter matching, the language and genre spinners, delete, clear and caps
 * lock, an empty result and navigation to details.
 */
package com.cyleto.ui.vod.search

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentItem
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
import stubs.server.StubServer
import vod.VodAdapter

/** The movie and series search as a user reaches it: the home's search button, the keys, a filter, a result. */
@Config(qualifiers = "w960dp-h540dp")
@RunWith(RobolectricTestRunner::class)
class SearchScreensTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    /** Opens the home of [section] and presses its search button; returns the result grid. */
    private fun MainActivity.openSearch(section: Int, screen: Int): RecyclerView {
        MainActivity.navigateGlobal(this, ActionOnlyNavDirections(section))
        await("the home") { findViewById<View>(R.id.vodSearch)?.isShown == true }
        findViewById<View>(R.id.vodSearch)!!.performClick()
        // Waits for both the destination id and the grid, since the fragment's view can appear
        // after the destination changes.
        await("the search screen") { navController.currentDestination?.id == screen && findViewById<View>(R.id.filterableList) != null }
        return findViewById(R.id.filterableList)!!
    }

    /** Presses the keyboard's keys that type [text]. */
    private fun MainActivity.type(text: String) {
        val keys = findViewById<RecyclerView>(R.id.keysRecyclerView)!!
        for (c in text) {
            // A lambda rather than a value, so each call re-reads the keys after the keyboard is
            // laid out again, for example after caps lock.
            val key = { (0 until keys.childCount).map { keys.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.keyboardItem)!!.text == c.toString() } }
            await("the key $c") { key() != null }
            // The click goes to the key's focus_holder, not to the key's row view.
            key()!!.findViewById<View>(R.id.focus_holder)!!.performClick()
        }
    }

    /**
     * Casts to VodAdapter and ContentItem, so it works only on the search results grid.
     */
    private fun RecyclerView.names() = (adapter as VodAdapter).currentList.map { (it as ContentItem).name }

    @Test
    fun lettersAndAGenreNarrowTheMoviesAndAResultOpensItsDetails() {
        val activity = startMainActivity(server)
        val results = activity.openSearch(R.id.action_global_movieFragment, R.id.searchFragment)
        // The whole list loads page by page while its last row shows (four a page, ten movies).
        await("all movies") { results.adapter?.itemCount == 10 }

        activity.type("ou")
        // "ou" matches two movies, in this order.
        await("the typed letters") { results.names() == listOf("Harbour Lights", "Double Trouble") }
        assertEquals("ou", activity.findViewById<TextView>(R.id.searchBox)!!.text.toString())
        val genres = activity.findViewById<Spinner>(R.id.genreSpinner)!!
        // The login reply's genres after "All", once however often the run has logged in.
        val entries = (0 until genres.count).map { genres.getItemAtPosition(it) }
        assertEquals(listOf("All", "Drama", "Comedy"), entries)
        // Selecting Comedy narrows the two matches to one.
        genres.setSelection(entries.indexOf("Comedy"))
        await("the comedies") { results.names() == listOf("Double Trouble") && results.childCount == 1 }

        results.getChildAt(0).performClick()
        await("the details") { activity.navController.currentDestination?.id == R.id.movieDetailsFragment }
        // Double Trouble has id 7, which the result click passes as movieId.
        assertEquals("7", activity.navController.currentBackStackEntry?.arguments?.getString("movieId"))
    }

    @Test
    fun aSearchThatFindsNothingEmptiesTheGrid() {
        val activity = startMainActivity(server)
        val results = activity.openSearch(R.id.action_global_movieFragment, R.id.searchFragment)
        await("all movies") { results.adapter?.itemCount == 10 }
        activity.type("zz")
        // Both the adapter's count and the laid-out children must reach zero, and the screen stays
        // on search.
        await("no result") { results.adapter!!.itemCount == 0 && results.childCount == 0 }
        assertEquals(R.id.searchFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun deleteClearAndCapsLockEditTheQuery() {
        val activity = startMainActivity(server)
        val results = activity.openSearch(R.id.action_global_movieFragment, R.id.searchFragment)
        await("all movies") { results.adapter?.itemCount == 10 }
        val query = activity.findViewById<TextView>(R.id.searchBox)!!
        activity.type("x")
        await("no x") { query.text.toString() == "x" && results.adapter!!.itemCount == 0 }
        // Delete removes the single x, so the query is empty and all ten movies return.
        activity.findViewById<View>(R.id.delete_container)!!.performClick()
        await("the whole list") { query.text.isEmpty() && results.adapter!!.itemCount == 10 }
        activity.type("d")
        // "d" matches five of the ten.
        await("the d's") { results.adapter!!.itemCount == 5 }
        // Clear empties the query (it once switched to capitals instead) and the whole list shows again.
        activity.findViewById<View>(R.id.clear_container)!!.performClick()
        await("the whole list again") { query.text.isEmpty() && results.adapter!!.itemCount == 10 }
        // Caps lock switches the keys to capitals, so type finds a key labelled Q.
        activity.findViewById<View>(R.id.caps_lock_container)!!.performClick()
        activity.type("Q")
        await("the capital") { query.text.toString() == "Q" && results.names() == listOf("Quiet Storm") }
    }

    @Test
    fun aSeriesFoundByItsLettersOpensItsDetails() {
        val activity = startMainActivity(server)
        val results = activity.openSearch(R.id.action_global_seriesFragment, R.id.seriesSearchFragment)
        await("all series") { results.adapter?.itemCount == 5 }
        val languages = activity.findViewById<Spinner>(R.id.languageSpinner)!!
        // Once each however often the run has logged in (this test runs after the class's other logins).
        val entries = (0 until languages.count).map { languages.getItemAtPosition(it) }
        assertEquals(listOf("All", "English", "French"), entries)
        // French alone leaves one series; resetting to index 0 (All) before typing keeps the
        // language from narrowing the kids search.
        languages.setSelection(entries.indexOf("French"))
        await("the French series") { results.names() == listOf("Short Story") && results.childCount == 1 }
        languages.setSelection(0)
        activity.type("kids")
        await("the series") { results.names() == listOf("Harbour Kids") && results.childCount == 1 }
        results.getChildAt(0).performClick()
        await("the details") { activity.navController.currentDestination?.id == R.id.seriesDetailsFragment }
        // sr5 is Harbour Kids' id, passed by the result click.
        assertEquals("sr5", activity.navController.currentBackStackEntry?.arguments?.getString("seriesId"))
    }
}
