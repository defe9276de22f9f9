/*
 * Collects the dialog's view-model state for as long as the calling coroutine runs, toggling the
 * progress bar, error text and list for each state.
 */
package app.subcategory

import android.view.View
import app.ui.state.UiState
import model.SubCategory

suspend fun showSubcategoryStates(dialog: SubCategoryBottomSheet) {
    dialog.viewModel.state.collect { state ->
        when (state) {
            UiState.Loading.INSTANCE -> {
                dialog.binding.progressBar.visibility = View.VISIBLE
                dialog.binding.errorText.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the list's layout space while loading.
                dialog.binding.recyclerView.visibility = View.INVISIBLE
            }

            is UiState.Success -> {
                // Success data is cast to a list of SubCategory and given to the adapter before
                // the list is shown.
                dialog.adapter.submitList(state.data as List<SubCategory>)
                dialog.binding.errorText.visibility = View.GONE
                dialog.binding.progressBar.visibility = View.GONE
                dialog.binding.recyclerView.visibility = View.VISIBLE
            }

            is UiState.Error -> {
                dialog.binding.progressBar.visibility = View.GONE
                dialog.binding.errorText.visibility = View.VISIBLE
                // keep the list hidden
                dialog.binding.recyclerView.visibility = View.INVISIBLE
            }

            // Empty changes nothing, so the views keep the previous state's visibility.
            UiState.Empty.INSTANCE -> {}

        }
    }
}
