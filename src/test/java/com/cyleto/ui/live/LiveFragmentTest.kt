/*
 * Runs MainActivity against StubServer on an activated device and checks the live TV screen:
 * category and channel lists, playback requests, menu paging, the sub-category sheet, time shift
 * and channel search. openLive activates the session on the server, points the stored base URL at
 * it and builds the activity. It then waits until navigation reaches LiveFragment and both lists
 * show three rows. Each test clicks views and uses await to pump the main looper until the
 * server's state map holds the expected "stream:<id>" request. Each test destroys its own
 * activity; tearDown only stops the server and releases WorkManager.
 */
package com.cyleto.ui.live

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import app.config.HostConfig
import app.channels.ChannelPresenter
import app.di.SingletonCImpl
import app.subcategory.SubCategoryBottomSheet
import com.cyleto.zmtv.App
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveFragmentTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    private fun await(condition: () -> Boolean) {
        // 15 seconds of real time in all; check then throws "timed out", so a condition that never
        // holds fails the test instead of hanging it.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass runs 200 ms of Robolectric's fake main-looper time, including delayed
            // tasks, then sleeps 20 ms of real time so replies from other threads can arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /**
     * Category rows and channel rows use different title ids, and a row with neither throws on the
     * !!. Only children now laid out are read, not the whole adapter.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).map { position ->
        val row = list.getChildAt(position)
        (row.findViewById<TextView>(R.id.category_title) ?: row.findViewById<TextView>(R.id.channel_title)!!).text.toString()
    }

    /** Starts the app on an activated device; the splash screen logs in and opens live TV. */
    private fun openLive(): Pair<ActivityController<MainActivity>, LiveFragment> {
        server.activate(HostConfig.sessionId)
        val app = RuntimeEnvironment.getApplication() as App
        // The base URL is written through the app's generated singleton component before the
        // activity starts, so the splash screen's login goes to this server.
        runBlocking { (app.generatedComponent() as SingletonCImpl).dataStoreProvider.get().setBaseUrl(server.baseUrl()) }
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.setup().get()
        await { activity.navController.currentDestination?.id == R.id.liveFragment }
        // LiveFragment sits in a nested host: it is the primary navigation fragment of the
        // activity's primary navigation fragment.
        val live = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as LiveFragment
        val view = live.requireView()
        // Both lists must have laid out their three rows before the tests read children by
        // position.
        await { view.findViewById<RecyclerView>(R.id.categoryList)!!.childCount == 3 && view.findViewById<RecyclerView>(R.id.channelList)!!.childCount == 3 }
        return controller to live
    }

    @Test
    fun liveListsTheCategoriesAndChannelsAndPlaysTheChosenChannel() {
        val (controller, live) = openLive()
        val view = live.requireView()
        val categories = view.findViewById<RecyclerView>(R.id.categoryList)!!
        val channels = view.findViewById<RecyclerView>(R.id.channelList)!!
        assertEquals(listOf("News", "Sport", "Kids"), texts(categories))
        // the second category opens first and its first channel plays
        assertEquals(listOf("Sport One", "Sport Deux", "Sport Two"), texts(channels))
        // The server records a "stream:<channel id>" key when a stream is requested, and 201 is
        // Sport One here.
        await { server.state().containsKey("stream:201") }
        // Nine menu rows; these tests use row 0 for search, 5 for time shift, and 6 and 7 for next
        // and previous page.
        assertEquals(9, view.findViewById<RecyclerView>(R.id.menuList)!!.adapter!!.itemCount)

        // Choosing News loads its three channels. Clicking the second one requests stream 102 and
        // shows its name in the details bar.
        categories.getChildAt(0).performClick()
        await { texts(channels) == listOf("World News", "City News", "Business Now") }
        channels.getChildAt(1).performClick()
        await { server.state().containsKey("stream:102") }
        assertEquals("City News", view.findViewById<TextView>(R.id.channelName)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.channelDetailsBar)!!.visibility)
        // the menu's next and previous pages move the selection 8 rows, kept inside the list
        val menu = view.findViewById<RecyclerView>(R.id.menuList)!!
        // From row 1 a page of 8 would reach row 9, so the selection stops at the last row, 2. The
        // previous page from 2 would reach -6 and stops at 0.
        menu.getChildAt(6).performClick()
        await { (channels as VerticalGridView).selectedPosition == 2 }
        menu.getChildAt(7).performClick()
        await { (channels as VerticalGridView).selectedPosition == 0 }
        // The activity is torn down here because tearDown does not touch it.
        controller.pause().stop().destroy()
    }

    @Test
    fun aCategoryWithSubCategoriesOpensTheSheetWhosePickFiltersTheChannels() {
        val (controller, live) = openLive()
        val view = live.requireView()
        val channels = view.findViewById<RecyclerView>(R.id.channelList)!!
        // Sport is selected already; its type 1 still opens the sheet
        view.findViewById<RecyclerView>(R.id.categoryList)!!.getChildAt(1).performClick()
        // The click adds a SubCategoryBottomSheet to LiveFragment's child fragments.
        await { live.childFragmentManager.fragments.any { it is SubCategoryBottomSheet } }
        val sheet = live.childFragmentManager.fragments.filterIsInstance<SubCategoryBottomSheet>().single()
        // binding is read with ?. because the sheet's view may not exist yet; two sub-categories
        // are expected.
        await { sheet.binding?.recyclerView?.childCount == 2 }
        val names = sheet.binding.recyclerView
        assertEquals("English", names.getChildAt(0).findViewById<TextView>(R.id.subCategoryName)!!.text.toString())
        names.getChildAt(0).performClick()
        // Picking the first one, English, leaves two of Sport's three channels.
        await { texts(channels) == listOf("Sport One", "Sport Two") }
        controller.pause().stop().destroy()
    }

    @Test
    fun timeShiftPlaysTheRecordingWithItsStartAndCurrentTimes() {
        val (controller, live) = openLive()
        val view = live.requireView()
        val channels = view.findViewById<RecyclerView>(R.id.channelList)!!
        view.findViewById<RecyclerView>(R.id.categoryList)!!.getChildAt(0).performClick()
        await { texts(channels).firstOrNull() == "World News" }
        channels.getChildAt(0).performClick()
        // Waiting for hash= shows that World News's live stream request reached the server before
        // time shift starts.
        await { server.state()["stream:101"]?.contains("hash=") == true }
        // the sixth menu row starts time shift for a channel that has it
        view.findViewById<RecyclerView>(R.id.menuList)!!.getChildAt(5).performClick()
        await { server.state()["stream:101"]?.contains("start=") == true }
        val query = server.state()["stream:101"]!!
        // CURRENT_TIME is replaced before TIME, so both are plain numbers
        assertTrue(query, Regex("start=\\d+").containsMatchIn(query) && Regex("now=\\d+").containsMatchIn(query))
        controller.pause().stop().destroy()
    }

    /**
     * Depth-first list of a view and all its descendants, root first.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    @Test
    fun theMenuSearchFindsAChannelOfTheCategoryAndPlaysThePickedOne() {
        val (controller, live) = openLive()
        live.requireView().findViewById<RecyclerView>(R.id.menuList)!!.getChildAt(0).performClick()
        await { live.childFragmentManager.fragments.any { it is ChannelPresenter } }
        val search = live.childFragmentManager.fragments.filterIsInstance<ChannelPresenter>().single()
        // The search dialog's views are found by walking its decor view. single() fails unless
        // there is exactly one EditText and one RecyclerView.
        val views = all(search.dialog!!.window!!.decorView)
        // Lowercase "deux" is expected to find "Sport Deux", so the match ignores case.
        views.filterIsInstance<EditText>().single().setText("deux")
        val found = views.filterIsInstance<RecyclerView>().single()
        await { found.childCount == 1 }
        assertEquals("Sport Deux", found.getChildAt(0).findViewById<TextView>(R.id.channel_title)!!.text.toString())
        found.getChildAt(0).performClick()
        await { server.state().containsKey("stream:202") }
        controller.pause().stop().destroy()
    }
}
