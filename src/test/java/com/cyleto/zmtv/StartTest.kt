/*
 * Checks the app's start and its top navigation bar. The first test checks that App sets up its
 * worker factory and a single unique "MediaSynchronizer" work. It then checks that MainActivity
 * resumes on the splash destination, with the navigation view model agreeing and view models drawn
 * from DI. The second test replaces the live and movies screens with Screen and the splash with a
 * bare Fragment, through a factory set before setup. It opens the top bar with back, switches
 * section by focus alone, and checks that a key reaches the new screen exactly once. tearDown
 * releases WorkManager after each test.
 */
package com.cyleto.zmtv

import android.os.Looper
import androidx.fragment.app.FragmentFactory
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.work.WorkManager
import app.core.BaseFragment
import app.datastore.AppDataStoreImpl
import app.di.SingletonCImpl
import app.navigation.topnav.TopNavDialog
import com.cyleto.ui.input.KeyDispatchState
import com.cyleto.ui.navigation.NavigationHelper
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.tv.zizo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.runBlocking
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() = releaseWorkManager()

    @Test
    fun appThenMainActivityStartOnTheGraphsStartDestination() {
        val app = RuntimeEnvironment.getApplication() as App
        assertNotNull(app.workerFactory)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MediaSynchronizer").get()
        // Exactly one entry under the unique name shows that App enqueued the media sync once.
        assertEquals(1, work.size)

        val server = StubServer.start()
        val component = app.generatedComponent() as SingletonCImpl
        runBlocking { component.dataStoreProvider.get().setBaseUrl(server.baseUrl()) }
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
        assertEquals(R.id.splashFragment, activity.getNavigationViewModel().currentDestinationId.value)
        // The activity's view models come from the DI graph, with their dependencies.
        assertTrue(ViewModelProvider(activity).get(MainViewModel::class.java).dataStore is AppDataStoreImpl)
        // Takes the activity through the rest of its lifecycle before the server it talks to is
        // stopped.
        controller.pause().stop().destroy()
        server.stop()
    }

    /** Stands in for the sections' screens, which their own tests cover; it counts the keys it gets. */
    class Screen : BaseFragment<ViewBinding, ViewModel>() {
        /**
         * Counts every onKeyEvent call; the test expects exactly one for a single dispatched key.
         */
        var keys = 0
        override fun createViewModel() = object : ViewModel() {}
        override fun createBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ViewBinding =
            { inflater, _, _ -> View(inflater.context).let { view -> ViewBinding { view } } }
        override fun initViews() {}
        override fun onKeyEvent(event: KeyEvent, activity: android.app.Activity): Boolean {
            keys++
            return super.onKeyEvent(event, activity)
        }
    }

    @Test
    fun backOnASectionOpensTheTopBarWhoseItemsSwitchSectionsAndKeysReachTheScreenOnce() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // get() without setup, so the fragment factory is in place before the activity creates any
        // fragment.
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                when {
                    className.endsWith("LiveFragment") || className.endsWith("MainMoviesFragment") -> Screen()
                    className.endsWith("SplashFragment") -> Fragment()
                    else -> super.instantiate(classLoader, className)
                }
        }
        controller.setup()
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_liveV2Fragment))
        idle(100)
        assertEquals(R.id.liveFragment, activity.navController.currentDestination?.id)

        activity.onBackPressed()
        idle(100)
        val dialog = activity.supportFragmentManager.findFragmentByTag(NavigationHelper.TAG) as TopNavDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.list)!!
        assertEquals(5, list.adapter?.itemCount)
        // The bar focuses the current section when it opens, which navigates nowhere.
        idle(400)
        assertEquals(R.id.liveFragment, activity.navController.currentDestination?.id)

        // Focusing item 1 is enough to switch the section; no click is sent.
        list.findViewHolderForAdapterPosition(1)!!.itemView.requestFocus()
        idle(400)
        assertEquals(R.id.moviesFragment, activity.navController.currentDestination?.id)
        // No previous entry: switching sections replaces live rather than stacking the new section
        // on top of it.
        assertNull(activity.navController.previousBackStackEntry)

        dialog.dismiss()
        idle(100)
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as Screen
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        assertEquals(1, screen.keys)
        // The dispatch leaves KeyDispatchState.blocked false.
        assertFalse(KeyDispatchState.blocked)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
