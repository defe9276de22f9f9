/*
 * Coroutine body that reacts to the live view model's selected category, a pair whose second part
 * is the row position.
 */
package app.category.ui

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Redraws the category rows on each category selection, so the selected one is marked, and moves
 * the list's selection to it.
 */
class SelectionCollector(private val section: CategorySection) : suspend (CoroutineScope) -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override suspend fun invoke(scope: CoroutineScope) {
        // The whole list is redrawn because neither the previously marked row nor the newly marked
        // row is tracked here. A negative position, such as -1, leaves the list's selection
        // unchanged.
        section.liveViewModel.selectedCategory.collectLatest { (_, position) ->
            section.categoryAdapter.notifyDataSetChanged()
            if (position >= 0) section.binding.categoryList.selectedPosition = position
        }
    }
}
