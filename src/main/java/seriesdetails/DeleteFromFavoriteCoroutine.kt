/*
 * Removes a series from favorites through the API inside dispatchFavoriteAction's callback, then
 * clears the flag on the view model's series copy.
 */
package seriesdetails

import app.ui.state.UiState
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import kotlinx.coroutines.flow.update
import result.ChannelResult as Resource
import util.dispatchFavoriteAction

suspend fun DeleteFromFavoriteCoroutine(seriesId: String, viewModel: SeriesDetailsViewModel) {
    dispatchFavoriteAction(seriesId, 2, "delete") { id ->
        if (viewModel.services.api.deleteFromFavorite(id) is Resource.Success) {
            viewModel.uiState.update { UiState.Loading.INSTANCE }
            viewModel.series.update { it?.copy(favorite = false) }
            viewModel.uiState.update { UiState.Success() }
        }
    }
}
