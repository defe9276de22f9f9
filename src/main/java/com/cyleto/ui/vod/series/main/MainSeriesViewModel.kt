/*
 * Turns home items into series rows for the shared category screen. The series filter repository
 * expands them off the main thread, and the result becomes rows or an error state.
 */
package com.cyleto.ui.vod.series.main

import androidx.lifecycle.viewModelScope
import app.content.ContentRow
import app.content.EmptyVodItem
import app.content.MovieHomeItem
import com.cyleto.domain.model.vod.series.Series
import repository.utils.AppDispatchers
import kotlinx.coroutines.launch
import result.ChannelResult
import app.ui.state.UiState
import usecase.SeriesUseCase
import ui.vod.shared.CategoryViewModel

class MainSeriesViewModel(
    val useCase: SeriesUseCase,
    private val dispatchers: AppDispatchers
) : CategoryViewModel() {

    override fun onItemsLoaded(items: List<MovieHomeItem>) {
        with(viewModelScope) {
            // Runs on the io dispatcher inside viewModelScope, so the work ends when the view
            // model is cleared.
            launch(dispatchers.io()) {
                val extendedItems = useCase.seriesFilter.repository.getFilteredSeries(items)
                // Success with null data adds no rows. Failure shows its message, or the fallback
                // text when the message is null. Any other result leaves the state as it was.
                when (extendedItems) {
                    is ChannelResult.Success -> addSeeMoreItems(
                        extendedItems.data?.map { row ->
                            ContentRow(
                                title = row.title,
                                link = row.link,
                                items = row.items.map { s: Series -> EmptyVodItem.fromSeries(s) }.toMutableList()
                            )
                        } ?: emptyList()
                    )
                    is ChannelResult.Failure -> _state.value = _state.value.copy(
                        uiState = UiState.Error(extendedItems.message ?: "Failed to load series")
                    )
                    else -> {}
                }
            }
        }
    }
}
