/*
 * Marks a series as favorite through the API inside dispatchFavoriteAction's callback, then sets
 * the flag on the view model's series copy.
 */
package seriesdetails

import app.ui.state.UiState
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import kotlinx.coroutines.flow.update
import result.ChannelResult as Resource
import util.dispatchFavoriteAction

suspend fun AddToFavoriteCoroutine(seriesId: String, viewModel: SeriesDetailsViewModel) {
    dispatchFavoriteAction(seriesId, 2, "add") { id ->
        if (viewModel.services.api.addToFavorite(id) is Resource.Success) {
            viewModel.uiState.update { UiState.Loading.INSTANCE }
            // A null series stays null.
            viewModel.series.update { it?.copy(favorite = true) }
            viewModel.uiState.update { UiState.Success() }
        }
    }
}
