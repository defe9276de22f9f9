/*
 * Fetches a series by list URL and id from the repository, then publishes either an error or the
 * series and its season.
 */
package seriesdetails

import app.ui.state.UiState
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import kotlinx.coroutines.flow.update
import result.ChannelResult as Resource

suspend fun GetSeriesDetailsCoroutine(
    viewModel: SeriesDetailsViewModel,
    listUrl: String,
    seriesId: String
) {
    val result = viewModel.repository.getSeriesInCategory(listUrl, seriesId)
    if (result is Resource.Failure) {
        // A null failure message falls back to the fixed text.
        val errorMessage = result.message ?: "Failed to get Series Details"
        viewModel.uiState.update { UiState.Error(errorMessage) }
    } else if (result is Resource.Success) {
        val data = result.data
        viewModel.series.update { data }
        // Null data or a null season skips loadSeason; results that are neither Failure nor
        // Success change nothing.
        data?.season?.let { viewModel.loadSeason(it) }
    }
}
