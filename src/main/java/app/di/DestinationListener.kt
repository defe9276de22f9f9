/*
 * Stores each new navigation destination's id in the navigation view model, where StateCollector
 * reads it to pick the selected top-bar item.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.cyleto.zmtv.MainActivity

/** Records each destination the activity's NavController shows in the navigation view model. */
class DestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.getNavigationViewModel().currentDestinationId.value = destination.id
    }
}
