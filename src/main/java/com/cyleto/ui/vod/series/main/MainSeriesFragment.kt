/*
 * Runs the series home screen on the shared category fragment base, handing it injected Glide, the
 * data store, two activity-scoped view models and four callbacks. Focus reports the item and its
 * position to the series view model and restarts the trailer, while clicks navigate using data
 * held in the main view model. prepareLayout reloads rows when either view model is not ready, and
 * collectCwList keeps the continue-watching row in step with the repository.
 */
package com.cyleto.ui.vod.series.main

import actions.CategoryAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.RequestManager
import app.content.ContentItem
import app.content.HomeItem as VodType
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.databinding.FragmentSeriesBinding
import dagger.hilt.android.AndroidEntryPoint
import app.datastore.AppDataStore
import app.ui.fragment.BaseHiltFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import navigation.CategoryDestination
import navigation.SeriesSearchDestination
import navigation.SeriesDetailsDestination
import app.responses.ResponseAction
import app.ui.state.UiState
import state.ResponseState
import trailer.getPlayer

@AndroidEntryPoint
class MainSeriesFragment : BaseHiltFragment<FragmentSeriesBinding, MainSeriesViewModel>() {

    @Inject
    lateinit var glide: RequestManager

    @Inject
    lateinit var dataStore: AppDataStore

    /**
     * Both are scoped to the activity, so the series rows and selection survive this fragment
     * being recreated and are shared with other fragments of that activity.
     */
    private val seriesViewModel: MainSeriesViewModel by activityViewModels()
    private val activityMainViewModel: MainViewModel by activityViewModels()

    /**
     * Routes by item kind: AllCategory opens its category link, ContinueWatchingSeries opens
     * details with continueWatching true, and Series2 opens details with it false. Any other kind
     * is ignored.
     */
    private val onItemClick: (ContentItem) -> Unit = { clickedItem ->
        when (val item = clickedItem.homeItem) {
            is VodType.AllCategory -> findNavController().navigate(CategoryDestination(item.categoryLink))
            is VodType.ContinueWatchingSeries -> findNavController().navigate(
                SeriesDetailsDestination(clickedItem.seriesId, isSeason = false, continueWatching = true)
            )
            is VodType.Series2 -> findNavController().navigate(
                SeriesDetailsDestination(clickedItem.seriesId, isSeason = false, continueWatching = false)
            )
            else -> {}
        }
    }

    /**
     * Cancelling the pending trailer job and stopping the player before playTrailer keeps the
     * previous item's trailer from running on while the newly focused item's trailer starts.
     */
    private val onItemFocus: (ContentItem, Int) -> Unit = { item, position ->
        createViewModel().onAction(CategoryAction.ItemSelected(item))
        createViewModel().onAction(CategoryAction.PageChanged(position))
        playTrailerJob?.cancel()
        trailerPlayer.player.getPlayer().stop()
        playTrailer(item)
    }

    private val onSearchClick: () -> Unit = {
        getMainViewModel().uiState.value.series?.seriesList?.let { list ->
            findNavController().navigate(SeriesSearchDestination(list))
        }
    }

    private val onCategoryClick: () -> Unit = {
        getMainViewModel().uiState.value.series?.seriesHome?.firstOrNull()?.let { item ->
            findNavController().navigate(CategoryDestination(item.link))
        }
    }

    override fun prepareLayout() {
        // Falls back to an empty list when series or its home rows are null, so ItemsLoaded still
        // runs, with no rows.
        val items = getMainViewModel().uiState.value.series?.seriesHome ?: emptyList()
        // Reloads when any one holds: the series state is not Success, the main response is still
        // loading, or the categories are null. With Success, no load and categories present, the
        // rows already shown are kept.
        if (createViewModel().state.value.uiState !is UiState.Success || getMainViewModel().uiState.value.responseState is ResponseState.Loading
            || createViewModel().useCase.seriesFilter.repository.getCategories() == null) {
            // The rows shown so far go, so that the screen takes the reloaded ones as its first.
            createViewModel()._categories.value = emptyList()
            createViewModel().onAction(CategoryAction.ItemsLoaded(items))
            // Also tells the main view model that the series request should be sent.
            getMainViewModel().onAction(ResponseAction.SetShouldSendSeriesRequestAction())
        }
    }

    override fun createViewModel(): MainSeriesViewModel = seriesViewModel

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSeriesBinding =
        FragmentSeriesBinding::inflate

    override fun getAppDataStore(): AppDataStore = dataStore

    override fun getRequestManager(): RequestManager = glide

    override fun getMainViewModel(): MainViewModel = activityMainViewModel

    /**
     * The favourite button opens the category of the first home row, and does nothing when there
     * are no rows.
     */
    override fun getOnFavoriteClick(): () -> Unit = onCategoryClick

    override fun getOnItemClick(): (ContentItem) -> Unit = onItemClick

    override fun getOnItemFocus(): (ContentItem, Int) -> Unit = onItemFocus

    /**
     * The search button opens the search over the whole series list, and does nothing when that
     * list is null.
     */
    override fun getOnSearchClick(): () -> Unit = onSearchClick

    // Shows the continue-watching row while it has items and removes it once the list is empty.
    override suspend fun collectCwList() {
        // collectLatest drops the handling of an older list when a newer one arrives, and each
        // emission is taken as the whole list.
        createViewModel().useCase.continueWatching.repository.getContinueWatchingSeries()
            .collectLatest { result ->
                if (result.isNotEmpty()) {
                    updateContinueWatching(result)
                } else {
                    removeContinueWatchingRow()
                }
            }
    }
}
