package com.cyleto.ui.vod.movies.search

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import com.bumptech.glide.i_2
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.viewmodels.util.Event
import com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel
import app.content.ContentItem
import content.mapItems
import details.ItemArgs
import filter.SearchFilters
import keyboard2.FiltersState
import kotlinx.coroutines.flow.collectLatest
import mapper.toFilter
import yc.BaseSearchFragment
import search.SearchArgs
import util.showError

class MoviesSearchFragment : BaseSearchFragment<MoviesSearchViewModel>() {

    private val searchViewModelLazy: Lazy<MoviesSearchViewModel> = viewModels()

    /**
     * Shared with the host activity, unlike the search view model scoped to this fragment.
     */
    private val mainViewModelLazy: Lazy<MainViewModel> = activityViewModels()

    private val navArgs: NavArgsLazy<SearchArgs> =
        NavArgsLazy(SearchArgs::class, {
            // Reading navArgs.value throws when the fragment was created without arguments.
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        })

    private val onItemClick: (ContentItem) -> Unit = { item ->
        val directions = ItemArgs(false, item.movieId, false)

        androidx.activity.k_2.h(this).l(directions)
    }

    /**
     * Retry requests the page the current state records as next, not the first page.
     */
    private val onRetry = {
        getSearchViewModel().loadNextPage(getSearchViewModel().uiState.value.nextPage)
    }

    private val onFiltersChanged: (FiltersState) -> Unit = { filtersState ->
        val query = filtersState.query
        val language = filtersState.selectedKeyboardFilterLanguage.toFilter()
        val genre = filtersState.selectedKeyboardFilterGenre.toFilter()

        val filters = SearchFilters(
            query = query,
            genre = genre,
            language = language
        )
        if (getSearchViewModel().uiState.value.searchState != filters) {
            // Runs only when the built filters differ from the current searchState, so repeated
            // callbacks with the same selection don't restart the search.
            getSearchViewModel().applySearch(
                query = navArgs.value.query,
                filters = filters
            )
        }
    }

    lateinit var glide: i_2

    // Runs the search again unless results have already been loaded.
    override fun reloadIfNotFailed() {
        if (getSearchViewModel().uiState.value.event !is Event.Success) {
            getSearchViewModel().search(navArgs.value.query)
        }
    }

    override suspend fun observeItems() {
        // collectLatest cancels handling of an older state as soon as a newer one arrives.
        getSearchViewModel().uiState.collectLatest { uiState ->
            when (uiState.event) {
                is Event.Loading -> {}
                is Event.Failure -> {
                    // requireActivity throws once the fragment is detached, so a failure state
                    // arriving then is dropped instead of crashing.
                    try {
                        showError(
                            requireActivity(),
                            (uiState.event as Event.Failure).errorText
                        )
                    } catch (_: Exception) {

                    }
                }

                is Event.Success -> {
                    val newItems = uiState.items.mapItems()
                    // Submits only a changed list, so a repeated Success state with equal items
                    // leaves the adapter untouched.
                    if (newItems != getSearchAdapter().state.items) {
                        getSearchAdapter().submit(newItems)
                    }
                }

                is Event.Empty -> {
                    getSearchAdapter().submit(emptyList())
                }

                else -> {}
            }
        }
    }

    /**
     * Throws if glide was never assigned, since it is lateinit.
     */
    override fun getGlideManager(): i_2 = glide

    override fun getFiltersChangeListener(): ((FiltersState) -> Unit)? {
        return onFiltersChanged
    }

    override fun getMainViewModel(): MainViewModel = mainViewModelLazy.value
    override fun getItemClickListener(): ((ContentItem) -> Unit)? {
        return onItemClick
    }

    override fun getRetryListener(): (() -> Unit)? {
        return onRetry
    }

    fun getSearchViewModel(): MoviesSearchViewModel {
        return searchViewModelLazy.value
    }
}
