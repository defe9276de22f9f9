package vod.allscreen

import app.content.VodItem
import app.ui.state.UiState
import search.SearchState

/** The copy with named arguments that the Kotlin view models call. */
fun <T : VodItem> AllVodScreenState<T>.copy(
    items: List<T> = this.items,
    categoryName: String = this.categoryName,
    nextPage: String = this.nextPage,
    event: UiState = this.event,
    isLoadingNextPage: Boolean = this.isLoadingNextPage,
    searchState: SearchState = this.searchState,
) = AllVodScreenState(items, categoryName, nextPage, event, isLoadingNextPage, searchState)
