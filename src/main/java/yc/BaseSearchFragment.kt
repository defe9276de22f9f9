package yc

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentItem
import app.core.BaseFragment
import app.responses.ResponseAction
import filters.KeyboardFilters
import utils.DeviceUtils
import com.bumptech.glide.RequestManager
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.databinding.FragmentSearchBinding
import keyboard2.FiltersState
import listeners.ActionEventListener
import logging.Logger2
import vod.VodAdapter

abstract class BaseSearchFragment<VM : ViewModel>(
) : BaseFragment<FragmentSearchBinding, VM>(
) , ActionEventListener {
    /**
     * Each subclass's abstract members are set up only after this base constructor runs. They are
     * first read in onCreate.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding = SearchBindingInflater
    abstract val adapterCallback: (ContentItem) -> Unit
    abstract val onRetry: () -> Unit
    abstract val mainViewModel: MainViewModel
    abstract val imageLoader: RequestManager
    abstract val onItemClick: (FiltersState) -> Unit
    /**
     * Set in onCreate, so it must not be read before then.
     */
    lateinit var searchAdapter: VodAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchAdapter = VodAdapter(imageLoader, adapterCallback)
        actionListener = this
    }

    override fun onHeaderEvent(event: ActionHeaderEvent) {
        when (event) {
            is ActionHeaderEvent.ChangeTime -> DeviceUtils.timeOffset += event.time
            // These events are deliberately ignored here.
            ActionHeaderEvent.ContentReload, ActionHeaderEvent.ContentStop -> {}
            ActionHeaderEvent.ExitApp -> {
                requireActivity().finish()
            }
            ActionHeaderEvent.RefreshLogin -> {
                mainViewModel.onAction(ResponseAction.ResetAction)
            }
        }
    }

    override fun initViews() {
        setupView()
        binding.vodFilterKeyboard.configureList(searchAdapter , GridLayoutManager(requireContext()) , false, languages = KeyboardFilters.languages.toItems(), genres = KeyboardFilters.genres.toItems(), onRetry = onRetry, onAdapterItemClick = onItemClick)
        // Runs only while the view is at least started, and ends with the view lifecycle rather
        // than the fragment's.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { loadSearchResults() }
    }

    abstract fun setupView()
    abstract suspend fun loadSearchResults()

    override fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        return Logger2.log("ScrollState = ${binding.vodFilterKeyboard.listViewScrollState != RecyclerView.SCROLL_STATE_IDLE}").let {
            // While the list is still scrolling, the key is consumed and dropped. Otherwise the
            // base class handles it and false is returned.
            if(binding.vodFilterKeyboard.listViewScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                true
            }else{
                super.onKeyEvent(event , activity)
                false
            }
        }
    }
}
