/*
 * Loads pages of series from the use case's repository on the IO dispatcher and folds each page
 * into one screen state flow, which the base class reads through getUiState and writes through
 * mutableState(). With loadMore the page is appended to the items already held; otherwise it
 * replaces them. An empty combined list sets the Empty event, a non-empty one Success, and a
 * failure sets an Error event. A returned page or a failure clears the next-page loading flag.
 */
package app.series

import androidx.lifecycle.viewModelScope
import app.ui.state.UiState
import com.cyleto.domain.model.vod.series.Series
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.SeriesUseCase
import result.ChannelResult
import repository.utils.AppDispatchers
import vod.allscreen.AllVodScreenState
import vod.allscreen.AllVodViewModel
import vod.allscreen.copy

/**
 * Base for series listing screens that keeps the screen state here and fills it from the
 * repository's series pages.
 */
abstract class SharedSeriesViewModel(
    protected val useCase: SeriesUseCase,
    protected val dispatchers: AppDispatchers
) : AllVodViewModel<Series>() {

    /**
     * The only state holder: getUiState and mutableState() both hand out this same flow, so writes
     * from this class and from the base class land in one place.
     */
    private val mutableState = MutableStateFlow(AllVodScreenState<Series>())
    override fun getUiState(): StateFlow<AllVodScreenState<Series>> = mutableState.asStateFlow()

    override fun mutableState(): MutableStateFlow<AllVodScreenState<Series>> {
        return mutableState
    }

    override fun loadUrl(
        url: String,
        loadMore: Boolean
    ) {
        viewModelScope.launch(dispatchers.io()) {
            val result = useCase.seriesPages.repository.getSeriesPage(url)
            if(result is ChannelResult.Success) {
                result.data?.let { response ->
                    mutableState.update { it.copy(isLoadingNextPage = false) }
                    // The loading flag is cleared before the duplicate check below, so a skipped
                    // page still ends the loading indicator.
                    val finalList = mutableListOf<Series>()
                    if (loadMore) {
                        // Skip a page that has already been added
                        if (response.next == mutableState.value.nextPage) return@launch
                        finalList.addAll(mutableState.value.items)
                    }
                    finalList.addAll(response.content)

                    // Reached with an empty page on a first load, or when both old and new items
                    // are empty; nextPage is reset so no further page is asked for.
                    if(finalList.isEmpty()) {
                        mutableState.update {
                            it.copy(
                                isLoadingNextPage = false,
                                event = UiState.Empty.INSTANCE,
                                items = finalList,
                                categoryName = response.name,
                                nextPage = ""
                            )
                        }
                    } else {
                        // For example, ten held items plus a twenty-item page with loadMore give
                        // thirty items and the page's next link as nextPage.
                        mutableState.update {
                            it.copy(
                                event = UiState.Success(),
                                items = finalList,
                                categoryName = response.name,
                                nextPage = response.next
                            )
                        }
                    }
                }
            }
            else if(result is ChannelResult.Failure) {
                mutableState.value = mutableState.value.copy(isLoadingNextPage = false)
                // The generic text is shown while nothing is listed yet; once items exist, the
                // failure's own message is used, or the generic text if that message is null.
                val error = if(mutableState.value.items.isEmpty()) "Failed to load series..!" else (result.message ?: "Failed to load series..!")
                mutableState.update { it.copy(event = UiState.Error(error)) }
            }
        }
    }

}
