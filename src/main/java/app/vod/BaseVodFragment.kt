/*
 * Base class for video grid screens. It builds the grid adapter when the fragment is created, sets
 * up a seven-column grid with a load-more scroll listener, and draws the view model's uiState by
 * switching on its event between loading, content, empty and error views. Subclasses supply the
 * view model, the first load, how items reach the grid and what a click does. Header action events
 * are handled here too: a time change shifts DeviceUtils.timeOffset, exit closes the activity, and
 * a login refresh goes to the activity-wide MainViewModel.
 */
package app.vod

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.content.VodItem as ContentModel
import app.content.ContentItem
import app.core.BaseFragment
import com.cyleto.ui.events.ActionEventListener
import app.responses.ResponseAction
import vod.allscreen.AllVodViewModel
import com.bumptech.glide.Glide
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.viewmodels.main.MainViewModel
import app.ui.state.UiState as Event
import databinding.FragmentAllVodBinding as FragmentVodGridBinding
import device.DeviceUtils
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import message.MessageUtils
import paging.LoadMoreScrollListener
import vod.VodAdapter

abstract class BaseVodFragment<T : ContentModel, VM : AllVodViewModel<T>> :
    BaseFragment<FragmentVodGridBinding, VM>(), ActionHeaderEventHandler<T>, ActionEventListener {

    /**
     * Set in onCreate, so reading it before onCreate has run throws.
     */
    lateinit var vodAdapter: VodAdapter

    /** The grid's adapter, under the name the screens use. */
    fun getAdapter(): VodAdapter = vodAdapter

    /** The screen's view model (the one createViewModel gives). */
    fun getViewModel(): VM = createViewModel()

    /** Asks the view model for the first page. */
    abstract fun loadContent()

    /** Hands the loaded items to the grid. */
    abstract fun showItems(items: List<T>)

    /** Opens a clicked item. */
    abstract fun onContentClick(item: ContentItem)
    /**
     * Scoped to the activity, so every fragment of that activity shares this instance.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in initViews, so the adapter already exists when initViews
        // attaches it. Each click is passed on to the subclass's onContentClick.
        vodAdapter = VodAdapter(Glide.with(requireContext())) { onContentClick(it) }
        actionListener = this
    }

    final override fun onActionEvent(
        event: ActionHeaderEvent
    ) {
        when (event) {
            is ActionHeaderEvent.ChangeTime -> {
                // Adds to the running offset instead of replacing it. From 0, a time of 300 gives
                // 300, and a later 200 gives 500.
                DeviceUtils.timeOffset += event.time.toLong()
            }

            ActionHeaderEvent.ContentReload -> {
            }

            ActionHeaderEvent.ContentStop -> {
            }

            ActionHeaderEvent.ExitApp -> {
                requireActivity().finish()
            }

            // Sends the reset to the shared activity view model, not to this screen's VM.
            ActionHeaderEvent.RefreshLogin -> mainViewModel.onAction(ResponseAction.ResetAction.INSTANCE)

        }
    }


    companion object {
        const val INITIAL_INDEX = 0
    }

    final override fun initViews() {
        // Content already shown does not need to be loaded again
        if (getViewModel().uiState.value.event !is Event.Success)
            // The first page is requested only when the state is not already Success, for example
            // when the view is rebuilt while the view model keeps its loaded items.
            loadContent()

        val loadMoreListener = LoadMoreScrollListener {
            // Reads nextPage from the state at the moment the listener fires, so each load asks
            // for the page the latest state names.
            getViewModel().loadNextPage(getViewModel().uiState.value.nextPage)
        }

        getBinding().vodGrid.setAdapter(vodAdapter)
        getBinding().vodGrid.setNumColumns(7)
        getBinding().vodGrid.addOnScrollListener(loadMoreListener)
        getBinding().vodGrid.requestFocus()
        getBinding().vodGrid.setHasFixedSize(false)
        getBinding().vodGrid.setItemAnimator(null)

        // Collection runs only while the view is at least started. collectLatest cancels an
        // unfinished block when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel().uiState.collectLatest { state ->
                when (val event = state.event) {
                    is Event.Loading -> {
                        Logger.log("setup: is loading movies data")
                        getBinding().loader.visibility = View.VISIBLE
                        getBinding().statusText.text =
                            requireContext().getText(com.tv.zizo.R.string.loading_data)
                    }

                    is Event.Success -> {
                        Logger.log("vod screen state:  size: ${state.items.size}")
                        showItems(state.items)
                        // The bottom spinner follows isLoadingNextPage, so it shows while more
                        // pages load under items already on screen.
                        getBinding().nextPageLoader.visibility =
                            if (state.isLoadingNextPage) View.VISIBLE else View.GONE

                        // The category title is written once and not overwritten by later states.
                        if (getBinding().vodCategoryName.text.isEmpty())
                            getBinding().vodCategoryName.text = state.categoryName
                        getBinding().loader.visibility = View.GONE
                        getBinding().statusText.visibility = View.GONE
                        getBinding().statusImage.visibility = View.GONE


                    }

                    is Event.Empty -> {
                        with(getBinding()) {
                            if (vodCategoryName.text.isEmpty())
                                vodCategoryName.text = state.categoryName
                            loader.visibility = View.GONE
                            statusImage.visibility = View.VISIBLE
                            statusImage.setImageResource(com.tv.zizo.R.drawable.ic_empty)
                            statusText.text = requireContext().getText(com.tv.zizo.R.string.nothing_found)
                        }
                    }

                    is Event.Error -> {
                        with(getBinding()) {
                            loader.visibility = View.GONE
                            // Both spinners are hidden on error, whether it hit the first page or
                            // a later one.
                            getBinding().nextPageLoader.visibility = View.GONE
                            // With no items the whole screen shows the failure image and text.
                            // With items already shown the grid stays and only a message appears.
                            if (state.items.isEmpty()) {
                                statusImage.visibility = View.VISIBLE
                                statusImage.setImageResource(com.tv.zizo.R.drawable.ic_fetch_fail)
                                statusText.text = requireContext()
                                    .getText(com.tv.zizo.R.string.failued_to_load_data)
                            } else {
                                try {
                                    // Any exception from showing the message is ignored, so the
                                    // state collector keeps running.
                                    MessageUtils.showMessage(requireActivity(), event.errorText)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
