/*
 * Drives the preferences screen inside MainActivity. It covers the sections list and the pane each
 * section shows, the VOD trailer switch stored in the DataStore, the account pane's re-login,
 * clear data and exit rows, and the VOD reset intent. All tests use the DataStore held by the
 * application's generated component, so each test writes the values it depends on before starting
 * the activity. Activities are built with a fragment factory that replaces the splash fragment
 * with an empty one, and waits poll by idling the main looper.
 */
package com.cyleto.zina.tv.preferences

import android.os.Looper
import androidx.fragment.app.FragmentFactory
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.datastore.DataStoreExtensions
import app.datastore.DataStoreProvider
import app.di.SingletonCImpl
import com.cyleto.zina.tv.preferences.screens.vod.PreferencesDefaults
import com.cyleto.zina.tv.preferences.screens.vod.PreferencesIntent
import com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel
import com.cyleto.zina.tv.preferences.ui.PreferencesFragment
import com.cyleto.zmtv.App
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.google.android.material.switchmaterial.SwitchMaterial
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import preference.ActionType
import ui.settings.ActionItemAdapter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreferencesScreenTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * This is the same DataStore instance the screens read, so values written here are what they
     * show.
     */
    private val dataStore = (app.generatedComponent() as SingletonCImpl).dataStoreProvider.get()

    @After
    fun tearDown() = releaseWorkManager()

    /**
     * Advances the main looper's clock by 100 ms, running posted and delayed work that falls due
     * in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Polls for up to ten seconds and fails with the named step. The 20 ms sleep lets background
     * threads progress between idles.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the text of the given view id from each attached child in layout order;
     * requireViewById throws if a child lacks that view.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).requireViewById<TextView>(id).text.toString() }

    /** MainActivity with the splash screen stood in, so it stays where the test sends it. */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).also {
        // The factory is set before setup, so it is in place when the activity creates its first
        // fragments.
        it.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Any class name ending in SplashFragment becomes a plain Fragment, so nothing
            // navigates away on its own; every other fragment is built normally.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith("SplashFragment")) Fragment() else super.instantiate(classLoader, className)
        }
    }.setup()

    @Test
    fun settingsShowTheSectionsWithTheirPanesAndTheTrailerSwitchIsStored() {
        // Trailer previews are stored as on first, so the switch is expected to be checked.
        runBlocking { dataStore.setPreviewTrailers(true) }
        val controller = start()
        val activity = controller.get()
        // What the top bar's settings item does.
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_preferencesFragment))
        idle()
        // The nav host is the activity's primary navigation fragment, and the preferences screen
        // is the host's own primary navigation fragment.
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as PreferencesFragment
        val sections = screen.requireView().requireViewById<RecyclerView>(R.id.preferences_list)
        assertEquals(listOf("Account", "VOD", "Live", "About"), sections.texts(R.id.pref_name))

        // The first section's pane opens with the screen.
        fun pane() = screen.childFragmentManager.findFragmentById(R.id.preferences_fragment_container)!!.requireView()
        fun rows() = pane().requireViewById<RecyclerView>(R.id.pane_list)
        // The account pane has three rows.
        await("account pane") { rows().childCount == 3 }
        assertEquals("Account", pane().requireViewById<TextView>(R.id.pane_title).text.toString())
        assertEquals(listOf("Re-login", "Clear data", "Exit"), rows().texts(R.id.name))

        // Focusing a section swaps the pane.
        sections.getChildAt(1).requestFocus()
        // The VOD pane has four rows.
        await("VOD pane") { rows().childCount == 4 }
        assertEquals(listOf("Trailer preview", "Refresh movies", "Refresh series", "Reset"), rows().texts(R.id.name))
        // Clicking a section hands the focus to its pane.
        sections.getChildAt(1).performClick()
        assertTrue(screen.requireView().requireViewById<View>(R.id.preferences_fragment_container).hasFocus())
        val switch = { rows().getChildAt(0).requireViewById<SwitchMaterial>(R.id.action_switch) }
        // The switch reflects the stored true.
        assertTrue(switch().isChecked)

        // Clicking the row, not the switch, toggles it, and the new false is written to the
        // DataStore.
        rows().getChildAt(0).performClick()
        await("switch off") { !switch().isChecked }
        assertEquals(false, runBlocking { dataStore.getPreviewTrailers() })
        // The switch row's holder, recycled for a plain row, hides its switch.
        val holder = rows().getChildViewHolder(rows().getChildAt(0)) as ActionItemAdapter.ActionViewHolder
        (rows().adapter as ActionItemAdapter).onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.binding.actionSwitch.visibility)
        // Takes the activity through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy()
    }

    @Test
    fun accountPaneLogsInAgainClearsTheStoredValuesAndExits() {
        val server = StubServer.start()
        try {
            runBlocking {
                // The account pane's requests go to this server's base url.
                dataStore.setBaseUrl(server.baseUrl())
                // An active code is stored first, so clear data has something to remove.
                dataStore.setActiveCode("123456")
            }
            val activity = start().get()
            MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_preferencesFragment))
            idle()
            val screen = activity.supportFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.primaryNavigationFragment as PreferencesFragment
            val rows = { screen.childFragmentManager.findFragmentById(R.id.preferences_fragment_container)!!
                .requireView().requireViewById<RecyclerView>(R.id.pane_list) }
            await("account pane") { rows().childCount == 3 }

            rows().getChildAt(0).performClick()
            // Re-login reports its result with a toast, and the test waits for its text.
            await("re-login") { ShadowToast.getTextOfLatestToast() == "Re-Logged in successfully" }

            // Clear data empties the stored values, then marks the device inactive; both writes are
            // waited for, so none is left for the next test's store.
            val store = DataStoreProvider.getDataStore(app)
            // is_active is set to true first, so a later false can only come from clear data.
            runBlocking { DataStoreExtensions.setBoolean(store, true, "is_active") }
            rows().getChildAt(1).performClick()
            await("cleared") { runBlocking { dataStore.getActiveCode() == null && DataStoreExtensions.getBoolean(store, "is_active") == false } }

            rows().getChildAt(2).performClick()
            // The exit row finishes the activity.
            assertTrue(activity.isFinishing)
        } finally {
            // The finally block stops the server even when an assertion fails.
            server.stop()
        }
    }

    @Test
    fun resetTurnsTrailerPreviewsBackOnAndLeavesTheDefaultRowsAlone() {
        // Stores false first, so the toggle starts off and reset has something to change.
        runBlocking { dataStore.setPreviewTrailers(false) }
        // The pane's view model as the activity hands it out.
        val viewModel = ViewModelProvider(start().get()).get(VodPreferencesViewModel::class.java)
        // The first VOD row is the trailer toggle, and its type is cast to ActionType.Toggle to
        // read checked.
        fun trailers() = (viewModel.preferencesFlow.value[0].type as ActionType.Toggle).checked
        // Waits until the view model has read the stored false.
        await("stored value read") { !trailers() }
        // The shown row changed, the defaults a reset goes back to did not.
        assertTrue((PreferencesDefaults.items[0].type as ActionType.Toggle).checked)
        viewModel.onIntent(PreferencesIntent.Reset())
        await("reset") { trailers() }
        // Reset both turns the shown toggle on and writes true to the DataStore.
        assertEquals(true, runBlocking { dataStore.getPreviewTrailers() })
    }
}
