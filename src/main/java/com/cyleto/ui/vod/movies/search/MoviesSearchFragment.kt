/*
 * Movie search screen built on a shared search base class. It reads the search query from
 * navigation arguments, passes keyboard filter changes and retries to its view model, and draws
 * that view model's ui state into the search adapter. The search view model is scoped to this
 * fragment, while MainViewModel is shared with the activity. observeItems uses collectLatest, so a
 * newer state cancels the handling of an older one.
 */
package com.cyleto.ui.vod.movies.search

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.RequestManager
import com.cyleto.ui.viewmodels.main.MainViewModel
import app.ui.state.UiState as Event
import com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel
import app.content.ContentItem
import app.content.EmptyVodItem
import details.ItemArgs
import search.SearchState as SearchFilters
import keyboard.FiltersState
import kotlinx.coroutines.flow.collectLatest
import mapper.toFilter
import search.BaseSearchFragment
import search.MoviesSearchFragmentInjector
import search.SearchArgs
import app.toast.ToastHelper.show as showError

class MoviesSearchFragment : BaseSearchFragment<MoviesSearchViewModel>() {

    private val searchViewModelLazy: Lazy<MoviesSearchViewModel> = viewModels()

    private val mainViewModelLazy: Lazy<MainViewModel> = activityViewModels()

    /**
     * Arguments are parsed on the first access of value, and that access throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val navArgs: NavArgsLazy<SearchArgs> =
        NavArgsLazy(SearchArgs::class, {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        })

    /**
     * Opens the details of the clicked item by its movieId. The two false flags are passed as they
     * stand.
     */
    override val onItemClick: (ContentItem) -> Unit = { item ->
        val directions = ItemArgs(false, item.movieId, false)

        findNavController().navigate(directions)
    }

    /**
     * Retries by asking for the page stored as nextPage in the current state, not by reloading the
     * query.
     */
    override val onRetry: () -> Unit = {
        getSearchViewModel().loadNextPage(getSearchViewModel().uiState.value.nextPage)
    }

    override val filtersChangeAction: (FiltersState) -> Unit = { filtersState ->
        val query = filtersState.query
        val language = filtersState.selectedKeyboardFilterLanguage.toFilter()
        val genre = filtersState.selectedKeyboardFilterGenre.toFilter()

        val filters = SearchFilters(
            query = query,
            genre = genre,
            language = language
        )
        if (getSearchViewModel().uiState.value.searchState != filters) {
            getSearchViewModel().applySearch(
                navArgs.value.query,
                filters
            )
        }
    }

    override lateinit var glide: RequestManager

    // Runs the search again unless results have already been loaded.
    override fun loadInitialItems() {
        // The state is not reset when the view is rebuilt, so a Success state kept by the view
        // model skips the reload.
        if (getSearchViewModel().uiState.value.event !is Event.Success) {
            getSearchViewModel().loadUrl(navArgs.value.query, false)
        }
    }

    override suspend fun observeItems() {
        getSearchViewModel().uiState.collectLatest { uiState ->
            when (uiState.event) {
                is Event.Loading -> {}
                is Event.Error -> {
                    // requireActivity throws when the fragment is detached. The empty catch
                    // swallows that, so collection goes on.
                    try {
                        showError(
                            requireActivity(),
                            (uiState.event as Event.Error).errorText
                        )
                    } catch (_: Exception) {

                    }
                }

                is Event.Success -> {
                    val newItems = EmptyVodItem.fromItems(uiState.items)
                    // Skips resubmitting a result list equal to the one already shown.
                    if (newItems != getSearchAdapter().currentList) {
                        getSearchAdapter().submitList(newItems)
                    }
                }

                is Event.Empty -> {
                    // An Empty state clears the adapter.
                    getSearchAdapter().submitList(emptyList())
                }

                else -> {}
            }
        }
    }

    fun getGlideManager(): RequestManager = glide

    fun getFiltersChangeListener(): ((FiltersState) -> Unit)? {
        return filtersChangeAction
    }

    override val mainViewModel: MainViewModel get() = mainViewModelLazy.value
    fun getItemClickListener(): ((ContentItem) -> Unit)? {
        return onItemClick
    }

    fun getRetryListener(): (() -> Unit)? {
        return onRetry
    }

    /**
     * Returns the same lazily created instance as getSearchViewModel.
     */
    override fun createViewModel(): MoviesSearchViewModel = getSearchViewModel()

    /**
     * A component of any other type throws ClassCastException.
     */
    override fun inject(component: Any) {
        (component as MoviesSearchFragmentInjector).injectMoviesSearchFragment(this)
    }

    fun getSearchViewModel(): MoviesSearchViewModel {
        return searchViewModelLazy.value
    }
}
