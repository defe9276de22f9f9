/*
 * Holds what the top bar needs (the shared view model, a fragment manager and the navigation
 * callback); handleBack builds a TopNavDialog from them and shows it, at most one at a time per
 * manager.
 */
package com.cyleto.ui.navigation

import androidx.fragment.app.FragmentManager
import app.navigation.topnav.TopNavDialog
import com.cyleto.ui.viewmodels.navigation.NavigationViewModel

/**
 * Opens the top navigation bar: back on a section's screen shows it, and the section chosen in it
 * goes to the activity's global navigation (by the item's title id).
 */
class NavigationHelper(
    val navigationViewModel: NavigationViewModel,
    val fragmentManager: FragmentManager,
    val globalNavigationHandler: (Int) -> Unit
) {
    val backHandler = BackHandler()

    inner class BackHandler {
        fun handleBack(fragmentManager: FragmentManager) {
            // A dialog already shown under TAG means the bar is open, so repeated back presses
            // never add a second copy.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            // lateinit lets onDismiss refer to the dialog it is passed to; that callback runs only
            // after the assignment.
            lateinit var dialog: TopNavDialog
            dialog = TopNavDialog(
                navigationViewModel,
                // The bar focuses the current section when it opens; only another section navigates.
                onNavItemSelected = {
                    if (it != navigationViewModel.selectedItem.value) globalNavigationHandler(it.navTitle)
                },
                onDismiss = { dialog.dismiss() }
            )
            dialog.show(fragmentManager, TAG)
        }
    }

    companion object {
        const val TAG = "TopNavDialog"
    }
}
