/*
 * Keeps the top navigation state in flows that screens observe.
 */
package com.cyleto.ui.viewmodels.navigation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nav.NavItem
import nav.NavItems

/**
 * The top navigation's state: the destination on screen, the sections the top bar lists and the
 * section that destination belongs to.
 */
class NavigationViewModel : ViewModel() {
    /** Null until the first destination is shown. */
    val currentDestinationId = MutableStateFlow<Int?>(null)

    /**
     * A MutableStateFlow exposed as read-only, so the list stays NavItems.allItems.
     */
    val navigationList: StateFlow<List<NavItem>> = MutableStateFlow(NavItems.allItems)

    /**
     * While this is null, NavigationHelper treats every chosen item as another section and
     * navigates.
     */
    @JvmField
    val selectedItem = MutableStateFlow<NavItem?>(null)
}
