/*
 * Coroutine body that maps the current destination id to one of five title strings and publishes
 * the top-bar item with that title.
 */
package app.di

import com.cyleto.zmtv.MainActivity
import com.tv.zizo.R
import kotlinx.coroutines.CoroutineScope
import nav.NavItems

/**
 * Runs while MainActivity is started: follows the destination on screen and marks its section as
 * the top bar's selected item (none on screens outside the five sections).
 */
class StateCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getNavigationViewModel()
        viewModel.currentDestinationId.collect { id ->
            val title = when (id) {
                R.id.liveFragment -> R.string.live
                R.id.moviesFragment -> R.string.movies
                R.id.seriesFragment -> R.string.series
                R.id.accountFragment -> R.string.account
                R.id.preferencesFragment -> R.string.settings
                else -> null
            }
            // Example: moviesFragment gives R.string.movies and the item whose navTitle matches
            // it. Any other id gives a null title, so the result is null unless some item has a
            // null navTitle.
            viewModel.selectedItem.value = NavItems.allItems.firstOrNull { it.navTitle == title }
        }
    }
}
