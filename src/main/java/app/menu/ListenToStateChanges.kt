package app.menu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Observes and updates state of fields of [LiveViewModel].
 *
 * @param helper Helper class with mutable UI-fields, to update views accordingly how [LiveViewModel] changes.
 * @see ListenToStateChanges.start
 * @see LiveViewModel.channelSelection
 * @see LiveViewModel.flagState
 * @see LiveViewModel.textState
 * @see LiveViewModel.toggleState
 */
class ListenToStateChanges(private val helper: MenuController) {

    /**
     * Starts coroutines in [lifecycleScope] that listen to changes in the main [LiveViewModel],
     * and updates corresponding state to the UI
     */
    fun start(lifecycleScope: CoroutineScope) {
        // Listen to channelSelection updates
        lifecycleScope.launch {
            // Each flow is collected in its own coroutine so a slow collector never holds back the
            // others.
            helper.liveViewModel.channelSelection
                .collectLatest {
                    helper.menuAdapter.refresh()
                    // The adapter refreshes before the pager re-selects its current position, so
                    // the selection is applied to the refreshed items.
                    helper.pager.selection.updateAndNotify(helper.pager.channels.indexOfFirst { c -> c.id == it.first.id }, MenuPageListener(helper))
                }
        }

        // Listen to flagState updates
        lifecycleScope.launch {
            helper.liveViewModel.flagState
                .collectLatest {
                    helper.menuAdapter.refresh()
                }
        }

        // Listen to textState updates
        lifecycleScope.launch {
            helper.liveViewModel.textState
                .collectLatest {
                    helper.menuAdapter.refresh()
                }
        }

        // Listen to toggleState updates
        lifecycleScope.launch {
            helper.liveViewModel.toggleState
                .collectLatest {
                    helper.menuAdapter.refresh()
                }
        }
    }
}
