/*
 * Drives the live screen in MainActivity against StubServer. It covers the menu rows, the settings
 * pane that resets stored orders, number-key channel jumps, a code-locked category, an empty
 * category and full-screen key navigation. openLive activates the session, stores the server's
 * base URL, sets up the activity and waits until the Sport channels are listed. It fills the
 * controller and live fields, which the helpers and tearDown share; tearDown destroys the activity
 * before it stops the server and releases WorkManager. The helpers find lists by id, click menu
 * rows by position and read the channel titles now laid out.
 */
package com.cyleto.ui.live

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.leanback.widget.VerticalGridView
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.CategoryAdapter
import app.config.HostConfig
import app.di.SingletonCImpl
import app.ui.codeinput.CodeInputDialogFragment
import com.cyleto.zina.tv.preferences.ui.PreferencesFragment
import com.cyleto.zmtv.App
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonObject
import com.tv.zizo.R
import kotlinx.coroutines.runBlocking
import model.Category
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.Reply
import stubs.server.StubServer
import typedialog.TypeDialog
import dialog.OrderDialog
import java.time.Duration

/** The live screen's menu rows, number keys and locked category, driven in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class LiveScreenActionsTest {
    private val server = StubServer.start()
    /**
     * Set only by openLive, and read by tearDown. Every test must call openLive first, or tearDown
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reassigned in the settings test when navigation creates a new LiveFragment, so the helpers
     * read the current screen.
     */
    private lateinit var live: LiveFragment

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
        releaseWorkManager()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Same polling as the other live test: 200 ms of fake looper time and a 20 ms real
            // sleep per pass, failing with "timed out" after 15 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    private fun list(id: Int) = live.requireView().findViewById<RecyclerView>(id)!!
    private fun channels() = list(R.id.channelList)
    /**
     * Rows by position: 1 type filter, 2 order, 3 favourite, 4 favourites only, 5 time shift, 8
     * statistics.
     */
    private fun menu(row: Int) = list(R.id.menuList).getChildAt(row).performClick()
    /**
     * Only the channel rows now laid out are read.
     */
    private fun names() = (0 until channels().childCount).map {
        channels().getChildAt(it).findViewById<TextView>(R.id.channel_title)!!.text.toString()
    }

    /** An activated device: the splash screen logs in and opens live TV on Sport. */
    private fun openLive() {
        server.activate(HostConfig.sessionId)
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking { (app.generatedComponent() as SingletonCImpl).dataStoreProvider.get().setBaseUrl(server.baseUrl()) }
        controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.setup().get()
        await { activity.navController.currentDestination?.id == R.id.liveFragment }
        live = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as LiveFragment
        // Sport opens first, so its three channels show once the screen is ready.
        await { names() == listOf("Sport One", "Sport Deux", "Sport Two") }
    }

    @Test
    fun favouriteRowAddsAndRemovesFavouritesOnlyFiltersAndARefusedCallChangesNothing() {
        openLive()
        // The server keeps a key starting "fav:" and ending ":201" while Sport One is a favourite;
        // the middle part is not checked.
        fun favourite() = server.state().keys.any { it.startsWith("fav:") && it.endsWith(":201") }
        fun heart(row: Int) = channels().getChildAt(row).findViewById<View>(R.id.favorite_icon)!!.visibility
        fun row(n: Int) = list(R.id.menuList).getChildAt(n)
        fun label() = row(3).findViewById<TextView>(R.id.menu_item_text)!!.text.toString()
        // Sport One has no time shift: its row is off
        assertFalse(row(5).isEnabled)
        menu(3)
        // Adding shows the heart on row 0 and turns the row's label to "remove".
        await { favourite() && heart(0) == View.VISIBLE && label() == live.getString(R.string.remove) }
        menu(4)
        // Favourites only leaves just Sport One and marks row 4 selected; a second click shows all
        // three again and clears the mark.
        await { names() == listOf("Sport One") && row(4).isSelected }
        menu(4)
        await { names().size == 3 && !row(4).isSelected }
        menu(3)
        await { !favourite() && heart(0) == View.INVISIBLE && label() == live.getString(R.string.add) }

        // the server refuses the call: the channel stays as it was
        server.onPath("/refuse") { call ->
            server.state()["refused"] = call.query.toString()
            Reply.json(JsonObject().apply { addProperty("status", 0); addProperty("message", "refused") })
        }
        // HostConfig.favoriteUrl is global state, so the next favourite call goes to the /refuse
        // handler, which answers with status 0.
        HostConfig.favoriteUrl = server.root() + "refuse"
        menu(3)
        await { server.state().containsKey("refused") }
        // Half a second more lets any late update run before the checks that nothing changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.INVISIBLE, heart(0))
        assertFalse(live.liveViewModel.channelSelectionState.value.first.favorite)
    }

    @Test
    fun typeOrderAndStatsRowsAndTheSettingsResetBringsBackTheServerOrder() {
        openLive()
        // Category 0 is News.
        list(R.id.categoryList).getChildAt(0).performClick()
        await { names() == listOf("World News", "City News", "Business Now") }

        menu(1)
        await { live.childFragmentManager.fragments.any { it is TypeDialog && it.isResumed } }
        val types = live.childFragmentManager.fragments.filterIsInstance<TypeDialog>().single().requireView() as ListView
        // Picking the second type leaves World News and Business Now.
        types.performItemClick(types, 1, 1)
        await { names() == listOf("World News", "Business Now") }
        // another category clears the type filter
        list(R.id.categoryList).getChildAt(2).performClick()
        // The third category holds only Cartoons.
        await { names() == listOf("Cartoons") }
        list(R.id.categoryList).getChildAt(0).performClick()
        // Back on News all three channels show, so the type filter was cleared.
        await { names().size == 3 }

        // the order dialog moves the playing channel
        channels().getChildAt(0).performClick()
        await { live.liveViewModel.channelIndexState.value == 0 }
        menu(2)
        await { live.childFragmentManager.fragments.any { it is OrderDialog && it.isResumed } }
        val order = live.childFragmentManager.fragments.filterIsInstance<OrderDialog>().single()
        // DPAD_DOWN moves the playing channel one place down, past City News; ENTER then closes
        // the order dialog.
        order.binding.root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        await { names() == listOf("City News", "World News", "Business Now") }
        order.binding.root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))

        val stats = live.requireView().findViewById<View>(R.id.statisticsView)!!
        // Row 8 shows the statistics view and a second click hides it.
        menu(8)
        await { stats.visibility == View.VISIBLE }
        menu(8)
        await { stats.visibility == View.GONE }

        // the settings' live pane resets the stored orders; the category loads in server order
        val activity = controller.get()
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_preferencesFragment))
        // idle runs all posted work without advancing the clock, so the preferences screen is in
        // place.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as PreferencesFragment
        val sections = screen.requireView().requireViewById<RecyclerView>(R.id.preferences_list)
        // Focusing the third section opens its pane, which holds two rows: the extra-category
        // switch and the reset.
        sections.getChildAt(2).requestFocus()
        fun rows() = screen.childFragmentManager.findFragmentById(R.id.preferences_fragment_container)!!
            .requireView().requireViewById<RecyclerView>(R.id.pane_list)
        await { rows().childCount == 2 }
        // the extra-category switch flips HostConfig.showExtraCategory and shows it, both ways
        val switch = { rows().getChildAt(0).requireViewById<SwitchMaterial>(R.id.action_switch) }
        // The starting value is read, not assumed, because HostConfig keeps it between tests.
        val ready = HostConfig.showExtraCategory
        rows().getChildAt(0).performClick()
        await { switch().isChecked == !ready }
        assertEquals(!ready, HostConfig.showExtraCategory)
        rows().getChildAt(0).performClick()
        await { switch().isChecked == ready }
        assertEquals(ready, HostConfig.showExtraCategory)
        // The second row resets the stored channel orders.
        rows().getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // back to live TV as the top bar does
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_liveV2Fragment))
        await {
            val shown = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
            // shown !== live waits for the newly created LiveFragment rather than the old one that
            // may still be found.
            shown is LiveFragment && shown.view != null && shown !== live
        }
        live = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as LiveFragment
        await { list(R.id.categoryList).childCount == 3 }
        list(R.id.categoryList).getChildAt(2).performClick()
        await { names() == listOf("Cartoons") }
        list(R.id.categoryList).getChildAt(0).performClick()
        // After the reset, News lists World News first again instead of the moved order.
        await { names() == listOf("World News", "City News", "Business Now") }
    }

    @Test
    fun aNumberKeyJumpsToThatChannelAndTheScreenShowsThePlayerError() {
        openLive()
        // the first channel has failed to play before the key is pressed
        val status = live.requireView().findViewById<TextView>(R.id.statusText)!!
        // The first channel has already failed to play, so the status line holds this text before
        // the key.
        await { status.text.toString() == "Failed to load Channel" }
        val shown = mutableListOf<String>()
        // Every later status text is recorded, so a short-lived error is still seen after it is
        // replaced.
        status.doAfterTextChanged { shown += it.toString() }
        // Key 2 opens the channel skipper dialog; ENTER there plays the second channel, Sport
        // Deux, at list position 1.
        controller.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2))
        await { live.channelSkipperDialog.showing && live.channelSkipperDialog.view != null }
        live.channelSkipperDialog.requireView().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        await { server.state().containsKey("stream:202") }
        assertEquals(1, (channels() as VerticalGridView).selectedPosition)
        assertEquals("Sport Deux", live.requireView().findViewById<TextView>(R.id.channelName)!!.text.toString())
        // no segments are served: the status line shows the player's error, then its idle state
        await { "Error loading channel" in shown }
        await { shown.last() == "Failed to load Channel" }
    }

    @Test
    fun theLockedCategoryOpensOnlyWithItsCodeAndAsksNoCodeOnceSelected() {
        openLive()
        // the stand-in's login reply has no locked category: add its row as the reply would
        val categories = list(R.id.categoryList).adapter as CategoryAdapter
        // The row's id, 12345, is the id the selected-category state reports once the category
        // opens.
        val locked = Category(1, 0, server.root() + "live/channels?category=9", "", "", 12345, "Locked", 0)
        categories.submitList(categories.currentList + locked)
        await { list(R.id.categoryList).childCount == 4 }
        list(R.id.categoryList).getChildAt(3).performClick()
        await { live.childFragmentManager.fragments.any { it is CodeInputDialogFragment && it.isResumed } }
        val dialog = live.childFragmentManager.fragments.filterIsInstance<CodeInputDialogFragment>().single()
        val input = dialog.binding.codeInputEditText
        // A wrong code leaves the dialog open with errorCode visible and Sport's channels
        // unchanged.
        input.setText("1234")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(View.VISIBLE, dialog.binding.errorCode.visibility)
        assertEquals(listOf("Sport One", "Sport Deux", "Sport Two"), names())

        // 6699 confirmed with DPAD_CENTER closes the dialog and loads the category's single
        // channel.
        input.setText("6699")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        await { names() == listOf("Extra Cinema") }
        assertFalse(dialog.isAdded)
        assertEquals(12345, live.liveViewModel.selectedCategoryState.value.first.id)
        // Clicking the locked row again once it is selected opens no code dialog.
        list(R.id.categoryList).getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(live.childFragmentManager.fragments.none { it is CodeInputDialogFragment })
    }

    @Test
    fun anEmptyCategoryShowsTheEmptyViewAndTheNextCategoryItsChannels() {
        openLive()
        val view = live.requireView()
        val empty = view.findViewById<View>(R.id.emptyView)!!
        assertEquals(View.VISIBLE, channels().visibility)
        // a category the stand-in has no channels for
        val categories = list(R.id.categoryList).adapter as CategoryAdapter
        categories.submitList(categories.currentList + Category(1, 0, server.root() + "live/channels?category=7", "", "", 7, "Empty", 0))
        await { list(R.id.categoryList).childCount == 4 }
        list(R.id.categoryList).getChildAt(3).performClick()
        await { empty.visibility == View.VISIBLE }
        // The channel list becomes INVISIBLE, not GONE, while the empty view shows.
        assertEquals(View.INVISIBLE, channels().visibility)

        list(R.id.categoryList).getChildAt(0).performClick()
        // Choosing News brings its channels back and hides the empty view.
        await { names() == listOf("World News", "City News", "Business Now") && empty.visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, channels().visibility)
    }

    @Test
    fun inFullScreenUpAndDownStepThroughTheChannelsAndBackReturnsToTheLists() {
        openLive()
        // Keys go to the activity rather than to one view, so they take the screen's own key path.
        fun key(code: Int) = controller.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        val lists = live.requireView().findViewById<View>(R.id.listsGroup)!!
        // the playing row goes full screen
        channels().getChildAt(0).performClick()
        // Clicking the row already playing hides the lists and goes full screen.
        await { lists.visibility == View.GONE }
        // UP plays channel 202; after two DOWN presses channel 203, Sport Two, plays.
        key(KeyEvent.KEYCODE_DPAD_UP)
        await { server.state().containsKey("stream:202") }
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        await { server.state().containsKey("stream:203") }
        assertEquals("Sport Two", live.liveViewModel.channelSelectionState.value.first.name)
        // the first Back hides the channel bar, the second leaves full screen on the playing row
        val bar = live.requireView().findViewById<View>(R.id.snackBarContainer)!!
        assertEquals(View.VISIBLE, bar.visibility)
        key(KeyEvent.KEYCODE_BACK)
        assertEquals(View.INVISIBLE, bar.visibility)
        assertEquals(View.GONE, lists.visibility)
        key(KeyEvent.KEYCODE_BACK)
        await { lists.visibility == View.VISIBLE }
        // Leaving full screen selects the playing row, Sport Two, at position 2.
        assertEquals(2, (channels() as VerticalGridView).selectedPosition)
    }
}
