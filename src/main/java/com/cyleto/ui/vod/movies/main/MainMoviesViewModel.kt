/*
 * Turns movie home packages into content rows for the category screen. When items are loaded, it
 * fetches the packaged VOD items on the IO dispatcher. It maps each returned category to a row of
 * content items and passes the rows to addSeeMoreItems. A failure replaces the UI state with an
 * error.
 */
package com.cyleto.ui.vod.movies.main

import androidx.lifecycle.viewModelScope
import app.content.ContentRow
import app.content.MovieHomeItem
import app.content.toContentItem
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.utils.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import result.ChannelResult
import ui.vod.shared.CategoryViewModel
import app.ui.state.UiState
import usecase.MoviesUseCases

@HiltViewModel
class MainMoviesViewModel @Inject constructor(
    val useCase: MoviesUseCases,
    val dispatchers: AppDispatchers,
) : CategoryViewModel() {

    override fun onItemsLoaded(packages: List<MovieHomeItem>) {
        // viewModelScope cancels this request when the view model is cleared.
        viewModelScope.launch(dispatchers.io()) {
            val result = useCase.getPackagedVodItems.repository.getPackagedVodItems(packages)
            when (result) {
                is ChannelResult.Success -> {
                    // Null data yields an empty row list, and that list is still handed to
                    // addSeeMoreItems.
                    val rows = result.data?.map { category ->
                        ContentRow(
                            title = category.title,
                            link = category.link,
                            items = category.items.map { movie ->
                                movie.toContentItem()
                            }.toMutableList()
                        )
                    } ?: emptyList()
                    addSeeMoreItems(rows)
                }
                is ChannelResult.Failure -> {
                    // copy keeps the other state fields and replaces only uiState; a null message
                    // falls back to the fixed text.
                    _state.value = _state.value.copy(
                        uiState = UiState.Error(result.message ?: "Failed to load movies")
                    )
                }
            }
        }
    }

}
