/*
 * Hosts the navigation host fragment and routes key and back presses by the current destination.
 * onCreate moves any launch link into the LINK extra, builds a NavigationHelper around the global
 * menu handler, binds navController, registers a DestinationListener and starts a StateCollector.
 * dispatchKeyEvent and onBackPressed read the navigation view model's current destination id to
 * pick a custom handler or the default behaviour. navigateGlobal uses navController, so it only
 * works once onCreate has set it.
 */
package com.cyleto.zmtv

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.core.AppHolder
import app.di.BaseActivity
import app.di.DestinationListener
import app.di.StateCollector
import com.cyleto.ui.input.KeyDispatchState
import com.cyleto.ui.navigation.NavigationHelper
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.viewmodels.navigation.NavigationViewModel
import com.tv.zizo.R
import com.tv.zizo.databinding.ActivityMainBinding

class MainActivity : BaseActivity() {

    private val mainViewModel: MainViewModel by viewModels()
    /**
     * JvmName renames the JVM getter of this delegated property so it does not clash with the
     * public getNavigationViewModel() declared below.
     */
    @get:JvmName("navigationViewModelDelegate") private val navigationViewModel: NavigationViewModel by viewModels()
    lateinit var navigationHelper: NavigationHelper
    lateinit var navController: NavController
    

    /**
     * Maps a menu item's string resource id to a global action. Any id other than these five does
     * nothing.
     */
    private val globalNavigationHandler: (Int) -> Unit = { navId ->
        when (navId) {
            R.string.live -> navigateGlobal(this, ActionOnlyNavDirections(R.id.action_global_liveV2Fragment))
            R.string.movies -> navigateGlobal(this, ActionOnlyNavDirections(R.id.action_global_movieFragment))
            R.string.series -> navigateGlobal(this, ActionOnlyNavDirections(R.id.action_global_seriesFragment))
            R.string.account -> navigateGlobal(this, ActionOnlyNavDirections(R.id.action_global_accountFragment))
            R.string.settings -> navigateGlobal(this, ActionOnlyNavDirections(R.id.action_global_preferencesFragment))
        }
    }



    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A null current id matches none of the listed screens, so the event takes default
        // dispatch.
        val currentId = getNavigationViewModel().currentDestinationId.value
        
        // Key presses on these screens go to the app's key handler first
        val useEnhancedNav = currentId in listOf(
            R.id.moviePlayerFragment,
            R.id.seriesPlayerFragment,
            R.id.liveFragment,
            R.id.preferencesFragment,
            R.id.searchFragment,
            R.id.seriesSearchFragment,
            R.id.moviesFragment,
            R.id.seriesFragment
        )
        
        // Only ACTION_DOWN is intercepted. Key-up events, presses while KeyDispatchState is
        // blocked, and a null currentKeyHandler all go to default dispatch.
        if (useEnhancedNav && KeyDispatchState.blocked.not() && event.action == KeyEvent.ACTION_DOWN) {
            // The handler's Boolean becomes this method's result, so the handler decides whether
            // the event is consumed.
            AppHolder.currentKeyHandler?.let { return it.onKeyEvent(event, this) }
        }
        
        return super.dispatchKeyEvent(event)
    }
    
    override fun onBackPressed() {
        // A null id, like any unlisted screen, falls through to the default back behaviour.
        val currentId = getNavigationViewModel().currentDestinationId.value
        
        when (currentId) {
            // Top-level screens hand back presses to the navigation helper
            R.id.liveFragment,
            R.id.moviesFragment,
            R.id.seriesFragment,
            R.id.accountFragment,
            R.id.preferencesFragment -> {
                navigationHelper.backHandler.handleBack(navigationHelper.fragmentManager)
            }
            // Default behavior for all other screens
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A link (a home-screen program's) opens after the splash login, so the nav host is not handed it.
        intent.data?.let { intent.putExtra(LINK, it).data = null }

        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        
        // Initialize the navigation helper
        navigationHelper = NavigationHelper(
            navigationViewModel = navigationViewModel,
            fragmentManager = supportFragmentManager,
            globalNavigationHandler = globalNavigationHandler
        )
        
        // The cast throws if the layout has no NavHostFragment with this id, so the layout and
        // this lookup must stay in step.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController

        val listener = DestinationListener(this)
        navController.addOnDestinationChangedListener(listener)

        // The collector runs only while the activity is at least started and is suspended below
        // that state.
        lifecycleScope.launchWhenStarted(StateCollector(this))
    }


    companion object {
        const val ZERO_VALUE = 0
        /** The extra that holds the start's link until the splash login opens it. */
        const val LINK = "link"
        
        
        /**
         * Pops the current entry before navigating, so top-level screens replace each other
         * instead of stacking. For example, choosing series from movies pops movies, then pushes
         * series, so back does not return to movies.
         */
        fun navigateGlobal(activity: MainActivity, directions: NavDirections) {
            activity.navController.popBackStack()
            activity.navController.navigate(directions)
        }
    }

    /**
     * Gives other classes the private activity-scoped view model.
     */
    fun getNavigationViewModel(): NavigationViewModel {
        return navigationViewModel
    }
}
