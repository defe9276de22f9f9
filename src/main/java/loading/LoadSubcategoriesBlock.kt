/*
 * A suspend block that records the category, fetches its sub-categories and publishes a single UI
 * state.
 */
package loading

import app.ui.state.UiState
import com.cyleto.ui.viewmodels.live.subcategory.SubcategoryViewModel
import kotlinx.coroutines.CoroutineScope
import result.ChannelResult

/**
 * Loads the sub-categories from [url] for the category [categoryId] into [viewModel]: Success with
 * the list, Empty for none, Error when the request fails.
 */
class LoadSubcategoriesBlock(
    private val url: String,
    private val categoryId: Int,
    private val viewModel: SubcategoryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The category id is set before the request, so observers know which category the result
        // belongs to.
        viewModel.mutableCategoryId.value = categoryId
        // A null failure message becomes an empty error text.
        viewModel.mutableState.value = when (val result = viewModel.repository.getSubCategories(url)) {
            is ChannelResult.Success -> if (result.data.isEmpty()) UiState.Empty.INSTANCE else UiState.Success(result.data)
            is ChannelResult.Failure -> UiState.Error(result.message ?: "")
        }
    }
}
