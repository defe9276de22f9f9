/*
 * Base view model for paged movie lists: loadUrl fetches a page on the IO dispatcher and merges or
 * replaces items. The results go into one state flow, which subclasses read through getUiState and
 * can write through mutableState. Success produces Empty or Success events, and failure produces
 * an Error event.
 */
package ui.movies

import androidx.lifecycle.viewModelScope
import app.ui.state.UiState
import com.cyleto.domain.model.vod.movie.Movie
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moviesdomain.MoviesUseCase as MovieListUseCase
import repository.utils.AppDispatchers
import result.ChannelResult
import vod.allscreen.AllVodScreenState
import vod.allscreen.AllVodViewModel
import vod.allscreen.copy

abstract class SharedMoviesViewModel(
    private val useCase: MovieListUseCase,
    private val dispatchers: AppDispatchers
) : AllVodViewModel<Movie>() {
    private val _uiState = MutableStateFlow(AllVodScreenState<Movie>())
    override fun getUiState(): StateFlow<AllVodScreenState<Movie>> = _uiState.asStateFlow()
    override fun mutableState(): MutableStateFlow<AllVodScreenState<Movie>> = _uiState
    override fun loadUrl(url: String, loadMore: Boolean) {
        viewModelScope.launch(dispatchers.io()) {
            val result = useCase.repository.fetch(url)
            when (result) {
                is ChannelResult.Success -> {
                    // With null data it returns without touching state, so isLoadingNextPage keeps
                    // its earlier value.
                    val data = result.data ?: return@launch
                    _uiState.update { it.copy(isLoadingNextPage = false) }
                    val mutableList: MutableList<Movie> = mutableListOf<Movie>()
                    if (loadMore) {
                        // When loading more, a response whose next equals the stored nextPage is
                        // treated as already applied and is dropped.
                        if (data.next == _uiState.value.nextPage) {
                            return@launch
                        }
                        // Copies the current items first so that the new page appends; without
                        // loadMore the list is replaced.
                        mutableList.addAll(_uiState.value.items)
                    }
                    mutableList.addAll(data.content)
                    // Empty only if nothing is shown after merging; this branch leaves nextPage
                    // unchanged.
                    if (mutableList.isEmpty()) {
                        _uiState.update { it.copy(items = mutableList, categoryName = data.name, event = UiState.Empty.INSTANCE, isLoadingNextPage = false) }
                    } else {
                        _uiState.update { it.copy(items = mutableList, nextPage = data.next, categoryName = data.name, event = UiState.Success()) }
                    }
                }
                is ChannelResult.Failure -> {
                    _uiState.update { it.copy(isLoadingNextPage = false) }
                    // With nothing on screen the fixed text is used; otherwise the result's
                    // message is used, falling back to the same text when null.
                    val errorMessage = if (_uiState.value.items.isEmpty()) "Failed to load movies..!" else result.message ?: "Failed to load movies..!"
                    _uiState.update {
                        it.copy(event = UiState.Error(errorMessage))
                    }

                }
            }
        }
    }
}
