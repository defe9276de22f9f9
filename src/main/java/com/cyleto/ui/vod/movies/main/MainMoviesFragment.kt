/*
 * Drives the movies home screen by handing its base fragment the Glide manager, the data store,
 * the binding inflater and the UI callbacks it needs. Both view models come from the activity, so
 * this fragment reads the shared main state and sends movie actions through them. Item focus
 * records the selection and the page, then plays a trailer. Clicks read the content type or the
 * main movie state and navigate to category, info or continue-watching screens. prepareLayout
 * decides whether the rows must be loaded again.
 */
package com.cyleto.ui.vod.movies.main

import actions.CategoryAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.hilt.HiltMoviesBaseFragment
import com.bumptech.glide.RequestManager
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.databinding.FragmentMoviesBinding
import app.content.ContentItem
import app.content.HomeItem as VodType
import dagger.hilt.android.AndroidEntryPoint
import app.datastore.AppDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.responses.ResponseAction
import app.ui.state.UiState
import state.ResponseState

@AndroidEntryPoint
class MainMoviesFragment :
    HiltMoviesBaseFragment<FragmentMoviesBinding, MainMoviesViewModel>() {

    @Inject
    lateinit var glide: RequestManager

    @Inject
    lateinit var dataStore: AppDataStore

    /**
     * Activity-scoped, so other fragments of the same activity get the same instance and it
     * outlives this fragment's view.
     */
    private val moviesViewModelDelegate = activityViewModels<MainMoviesViewModel>()

    private val mainViewModelDelegate = activityViewModels<MainViewModel>()

    private fun onItemFocus(item: ContentItem, pos: Int) {
        // The selected item and the page are recorded before the trailer starts, each as its own
        // action on the movies view model.
        createViewModel().onAction(CategoryAction.ItemSelected(item))
        createViewModel().onAction(CategoryAction.PageChanged(pos))
        playTrailer(item)
    }

    private fun onSearchClick() {
        // With no movie state or no movie list yet, the click does nothing.
        val movieListLink =
            getMainViewModel().uiState.value.movies?.movieList ?: return
        val action =
            MainMoviesFragmentDirections.actionMainMoviesFragmentToContinueWatchingMoviesFragment(
                movieListLink
            )
        findNavController().navigate(action)
    }

    private fun onCategoryClick() {
        // Only the last home item's category link is used; a null or empty home list leaves the
        // click without effect.
        val lastHomeItem =
            getMainViewModel().uiState.value.movies?.movieHome?.lastOrNull()
                ?: return
        val action =
            MainMoviesFragmentDirections.actionMainMoviesFragmentToMovieCategoryFragment(
                lastHomeItem.categoryLink
            )
        findNavController().navigate(action)
    }

    override fun createViewModel(): MainMoviesViewModel {
        return moviesViewModelDelegate.value
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoviesBinding {
        return FragmentMoviesBinding::inflate
    }

    override fun getRequestManager() = glide

    override fun getMainViewModel() = mainViewModelDelegate.value

    override fun getAppDataStore(): AppDataStore {
        return dataStore
    }

    override suspend fun collectCwList() {
        // collectLatest drops work for an older emission when a newer list arrives, and an empty
        // list removes the row instead of showing it empty.
        createViewModel().useCase.getContinueWatching.repository.getContinueWatchingMovies()
            .collectLatest { list ->
                if (list.isNotEmpty()) {
                    updateContinueWatching(list)
                } else {
                    removeContinueWatchingRow()
                }
            }
    }

    override fun getOnSearchClick(): () -> Unit = {
        onSearchClick()
    }

    override fun getOnItemFocus(): (ContentItem, Int) -> Unit = ::onItemFocus

    /**
     * This callback opens the category screen of the last home row.
     */
    override fun getOnFavoriteClick(): () -> Unit = {
        onCategoryClick()
    }

    /**
     * Only these three content types navigate; a click on any other type is ignored.
     */
    override fun getOnItemClick(): (ContentItem) -> Unit = {
        if (it.type is VodType.AllCategory) {
            val categoryLink = it.type.categoryLink
            val action =
                MainMoviesFragmentDirections.actionMainMoviesFragmentToMovieCategoryFragment(
                    categoryLink
                )
            findNavController().navigate(action)
        } else if (it.type is VodType.ContinueWatchingMovie) {
            val movieId = it.movieId
            // The first argument is true here and false for the Movie2 branch below, which is the
            // only difference between the two destinations.
            val action =
                MainMoviesFragmentDirections.actionMainMoviesFragmentToMovieInfoFragment(
                    true,
                    movieId,
                    false
                )
            findNavController().navigate(action)
        } else if (it.type is VodType.Movie2) {
            val movieId = it.movieId
            val action =
                MainMoviesFragmentDirections.actionMainMoviesFragmentToMovieInfoFragment(
                    false,
                    movieId,
                    false
                )
            findNavController().navigate(action)
        }
    }

    override fun prepareLayout() {
        // When the main state has no movies yet, an empty list is passed on as the loaded items.
        val data = getMainViewModel().uiState.value.movies?.movieHome ?: emptyList()
        // Load the movie rows when they are not loaded yet or the main state is still loading.
        if ((createViewModel().state.value.uiState !is UiState.Success) || getMainViewModel().uiState.value.responseState is ResponseState.Loading
            || createViewModel().useCase.getPackagedVodItems.repository.getCategories() == null) {
            // The rows shown so far go, so that the screen takes the reloaded ones as its first.
            createViewModel()._categories.value = emptyList()
            // The items go to the movies view model first, and only then is the main view model
            // flagged to send the movie request.
            createViewModel().onAction(CategoryAction.ItemsLoaded(data))
            getMainViewModel().onAction(ResponseAction.SetShouldSendMovieRequestAction())
        }
    }
}
