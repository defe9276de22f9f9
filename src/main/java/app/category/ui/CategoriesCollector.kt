/*
 * Coroutine body that follows the main view model's reply flow and gives each reply's category
 * list to the category adapter.
 */
package app.category.ui

import auth.response.categories
import model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Lists the categories of each login reply (none without a reply). */
class CategoriesCollector(private val section: CategorySection) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the block for an older state when a newer one arrives; a null
        // category list clears the rows.
        section.mainViewModel.scope.collectLatest { state ->
            section.categoryAdapter.submitList(state.data.categories ?: emptyList<Category>())
        }
    }
}
