/*
 * Waits 500 ms, then, if the view model's selected category differs from the current one, shows
 * the item's selection and dispatches it as the new category.
 */
package ui.vod.shared

import actions.CategoryAction
import vodstate.VodListUiState

private suspend fun SharedMainVodFragment<*, *>.VodTabSwitchJob(item: VodListUiState) {
    // Wait a bit before switching
    kotlinx.coroutines.delay(500)


    if (this@VodTabSwitchJob.createViewModel().state.value.selected.id != this@VodTabSwitchJob.createViewModel().state.value.current.id) {
        this@VodTabSwitchJob.switcher.showVod(item.selected)
        this@VodTabSwitchJob.createViewModel().onAction(CategoryAction.ItemSelected(item.selected))
    }

}
