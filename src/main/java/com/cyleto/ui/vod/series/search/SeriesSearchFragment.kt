/*
 * Shows a search screen for series and supplies `BaseSearchFragment` with click, retry and filter
 * callbacks while rendering `SeriesSearchViewModel` state into the base class's adapter. Filter
 * changes become a `SearchFilters` value and start `applySearch` only when they differ from the
 * state's current search. `observeItems` maps each UI event to adapter updates or a toast.
 * `loadInitialItems` loads only when no successful result is held, so results kept in the view
 * model are reused.
 */
package com.cyleto.ui.vod.series.search

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import search.BaseSearchFragment
import com.bumptech.glide.RequestManager
import com.cyleto.ui.viewmodels.main.MainViewModel
import app.ui.state.UiState as Event
import com.cyleto.ui.viewmodels.vod.series.search.SeriesSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import detailsnav.SeriesDetailsDestination
import mapper.toFilter
import keyboard.FiltersState
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import search.SearchState as SearchFilters
import seriessearch.SeriesSearchArgs
import seriessearch.SeriesSearchFragmentInjector
import app.toast.ToastHelper as ToastUtils
import app.content.ContentItem
import app.content.EmptyVodItem

@AndroidEntryPoint
class SeriesSearchFragment : BaseSearchFragment<SeriesSearchViewModel>() {

    val seriesSearchViewModel by viewModels<SeriesSearchViewModel>()

    override val mainViewModel by activityViewModels<MainViewModel>()

    private val args by navArgs<SeriesSearchArgs>()

    /**
     * Opens the details screen for the clicked item with playback not started and the category
     * hidden.
     */
    private val itemClickListener: (ContentItem) -> Unit = {
        val seriesId = it.contentId
        val destination = SeriesDetailsDestination(seriesId = seriesId, startPlaying = false, showCategory = false)
        findNavController().navigate(destination)
    }

    /**
     * Retry asks for the page stored as nextPage in the current state, repeating the request that
     * failed to advance.
     */
    private val retryListener: () -> Unit = {
        val state = seriesSearchViewModel.uiState.value
        seriesSearchViewModel.loadNextPage(state.nextPage)
    }

    private val filtersChangeListener: (FiltersState) -> Unit = {
        val query = it.query
        val language = it.selectedKeyboardFilterLanguage.toFilter()
        val genre = it.selectedKeyboardFilterGenre.toFilter()
        val searchFilters = SearchFilters(query, genre = genre, language = language)
        if (seriesSearchViewModel.uiState.value.searchState != searchFilters) {
            seriesSearchViewModel.applySearch(args.seriesId, searchFilters)
        }
    }

    @Inject
    override lateinit var glide: RequestManager

    override val onItemClick: (ContentItem) -> Unit
        get() = itemClickListener

    override val onRetry: () -> Unit
        get() = retryListener

    override val filtersChangeAction: (FiltersState) -> Unit
        get() = filtersChangeListener

    override suspend fun observeItems() {
        seriesSearchViewModel.uiState.collectLatest {
            when (val event = it.event) {
                is Event.Loading -> {
                }
                is Event.Error -> {
                    // Any exception from showing the toast is swallowed, e.g. requireActivity
                    // throws IllegalStateException when the fragment is not attached.
                    try {
                        ToastUtils.show(requireActivity(), event.errorText)
                    } catch (e: Exception) {
                        // failures while showing the error are ignored
                    }
                }
                is Event.Empty -> {
                    getSearchAdapter().submitList(emptyList())
                }
                is Event.Success -> {
                    val items = EmptyVodItem.fromItems(it.items)
                    // Resubmits only when the new list differs from the adapter's current list by
                    // equals.
                    if (items != getSearchAdapter().currentList) {
                        getSearchAdapter().submitList(items)
                    }
                }
            }
        }
    }

    override fun loadInitialItems() {
        val event = seriesSearchViewModel.uiState.value.event

        // A held Success state, e.g. after the view is recreated, keeps its results instead of
        // reloading.
        if (event !is Event.Success) {
            seriesSearchViewModel.loadUrl(args.seriesId, false)
        }
    }

    /**
     * Returns the same lazily created instance, so the base class and this fragment share one view
     * model.
     */
    override fun createViewModel(): SeriesSearchViewModel = seriesSearchViewModel

    /**
     * The cast throws ClassCastException if the component is not a SeriesSearchFragmentInjector.
     */
    override fun inject(component: Any) {
        (component as SeriesSearchFragmentInjector).injectSeriesSearchFragment(this)
    }

    private companion object {
        const val defaultIndex = 0
    }
}
