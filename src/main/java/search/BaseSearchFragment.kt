/*
 * Base for search screens. It shows a filter keyboard over a five-column grid of VOD items, and
 * subclasses supply the data, callbacks and image loader. Hilt injection runs once in onAttach
 * through a lazily made FragmentComponentManager, so glide is set before onCreate builds the
 * adapter from it. initViews then loads the first items, wires the adapter and filter lists into
 * the keyboard, and collects subclass results while the view is started. Header action events and
 * key presses are handled here too: keys are swallowed while the grid scrolls.
 */
package search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentItem
import app.core.BaseFragment
import app.core.binding
import app.responses.ResponseAction
import filters.KeyboardFilters
import device.DeviceUtils
import com.bumptech.glide.RequestManager
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.databinding.FragmentSearchBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import filters.VodFilters
import filters.toItems
import keyboard.FiltersState
import com.cyleto.ui.events.ActionEventListener
import logging.Logger2
import vod.VodAdapter

abstract class BaseSearchFragment<VM : ViewModel>(
) : BaseFragment<FragmentSearchBinding, VM>(
) , ActionEventListener, GeneratedComponentManager<Any> {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding = SearchBindingInflater

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding = SearchBindingInflater

    /** The fragment component of this screen, made on first use (see inject). */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Guards against a second injection if the fragment is attached again.
     */
    private var injected = false
    abstract val filtersChangeAction: (FiltersState) -> Unit
    abstract val onRetry: () -> Unit
    abstract val mainViewModel: MainViewModel
    abstract var glide: RequestManager
    abstract val onItemClick: (ContentItem) -> Unit
    private lateinit var searchAdapter: VodAdapter

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has built the adapter.
     */
    fun getSearchAdapter(): VodAdapter = searchAdapter

    /** Sets the screen's injected fields from its fragment component. */
    abstract fun inject(component: Any)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach and before onCreate, so abstract fields such as
        // glide are ready when the adapter is made.
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clicks are routed through the abstract onItemClick, so a subclass's handler is read at
        // click time, not when the adapter is created.
        searchAdapter = VodAdapter(glide) { onItemClick(it) }
        // Sets the base's listener to this fragment, whose onActionEvent handles header events.
        actionListener = this
    }

    override fun onActionEvent(event: ActionHeaderEvent) {
        when (event) {
            is ActionHeaderEvent.ChangeTime -> DeviceUtils.timeOffset += event.time
            // Reload and stop do nothing on this screen.
            ActionHeaderEvent.ContentReload, ActionHeaderEvent.ContentStop -> {}
            ActionHeaderEvent.ExitApp -> {
                requireActivity().finish()
            }
            ActionHeaderEvent.RefreshLogin -> {
                // A login refresh is handed to the main view model as a reset action.
                mainViewModel.onAction(ResponseAction.ResetAction.INSTANCE)
            }
        }
    }

    override fun initViews() {
        // The first items are requested before the keyboard list is configured.
        loadInitialItems()
        // The keyboard gets the adapter, a grid of GRID_COLUMNS, a false flag, the language and
        // genre items, and the retry and filter callbacks.
        binding.vodFilterKeyboard.configureList(searchAdapter, GridLayoutManager(requireContext(), GRID_COLUMNS), false, VodFilters.languages.toItems(), VodFilters.genres.toItems(), onRetry, filtersChangeAction)
        // Tied to the view's lifecycle, so collection pauses below STARTED and ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { observeItems() }
    }

    abstract fun loadInitialItems()
    abstract suspend fun observeItems()

    override fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        // The log call only adds a trace; the result of let comes from the block below.
        return Logger2.log("ScrollState = ${binding.vodFilterKeyboard.listViewScrollState != RecyclerView.SCROLL_STATE_IDLE}").let {
            // A key press during scrolling is reported as handled.
            if(binding.vodFilterKeyboard.listViewScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                true
            }else{
                // When idle, the press goes to the base handler, but false is returned whatever
                // that handler gives back.
                super.onKeyEvent(event , activity)
                false
            }
        }
    }

    private companion object {
        /** The result grid's columns. */
        const val GRID_COLUMNS = 5
    }
}
