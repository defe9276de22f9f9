/*
 * Shows the live-TV screen: a category list, a channel list, a menu and a player that toggles
 * between a card beside the lists and full screen. setup() builds the helper controllers on the
 * view's binding, then launches three collectors that apply the view model's screen state,
 * selected channel and statistics flag to the views. onKeyEvent routes remote keys according to
 * the current screen state: it either sends events to the view model, moves focus by hand, or
 * forwards keys to a player view. The channel adapter is built in onCreate and setup() must run
 * before any key arrives, because both rely on fields that are assigned there.
 */
package com.cyleto.ui.live

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.cyleto.ui.base.player.ZinaPlayerLifecycleObserver
import databinding.FragmentLiveBinding
import com.cyleto.ui.viewmodels.live.subcategory.SubcategoryViewModel
import com.cyleto.ui.viewmodels.main.MainViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.category.ui.CategorySection as CategoriesController
import app.core.binding
import auth.response.categories
import app.ui.channel.ChannelAdapter
import app.ui.channel.ChannelUIHelper
import device.DeviceUtils
import app.live.events.CategoryEvent
import app.live.events.LiveEventsHandler
import app.live.events.LiveFragmentBase
import app.menu.MenuController
import app.menu.MenuItems
import app.text.TextValue
import screenstate.LiveEvent.LiveEventBack
import screenstate.LiveEvent.LiveEventIdle
import screenstate.LiveEvent.LiveEventPlayerReady
import app.ui.codeinput.ChannelSkipperDialog

class LiveFragment: LiveFragmentBase<FragmentLiveBinding, LiveViewModel>() {
    /**
     * FragmentLiveBinding::inflate fits the (inflater, parent, attachToParent) signature, so the
     * base class can inflate the layout without knowing its type.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveBinding = FragmentLiveBinding::inflate
    // ViewModels
    val liveViewModel: LiveViewModel by activityViewModels()
    /**
     * These view models come from activityViewModels, so they are shared with the host activity
     * and its other fragments and outlive this fragment's view.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val subcategoryViewModel: SubcategoryViewModel by activityViewModels()
    // Preferences
    lateinit var keyLoginPrefs: TextValue
    // Adapters
    lateinit var channelsAdapter: ChannelAdapter
    /**
     * Assigned in setup(), which gives it the view's scope so it stops with the view.
     */
    lateinit var channelSkipperDialog: ChannelSkipperDialog
    /**
     * Assigned in setup(); onKeyEvent reads it on every key, so a key that arrives before setup()
     * would hit an uninitialised lateinit.
     */
    lateinit var liveEventsHandler: LiveEventsHandler
    /**
     * Must be assigned before onCreate runs, since the channel adapter is given it there.
     */
    lateinit var glide: RequestManager

    /**
     * The view's scope: the collectors started in setup() write to the binding, so they stop when
     * the view goes (switching sections while channels load otherwise reads a binding that is gone).
     */
    private val lifecycleScope get() = viewLifecycleOwner.lifecycleScope

    companion object {
        /** The first row: the down-key wrap-around's target. */
        const val FIRST_POSITION = 0
    }

    /**
     * Returns true when the key is consumed; only keys this method leaves unconsumed reach the
     * base class.
     */
    override fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        // Any action other than ACTION_DOWN, such as the matching key-up, is consumed without
        // effect, so each press acts once.
        if(event.action != KeyEvent.ACTION_DOWN) return true
        // Reads the state's current value once per key; the same three states drive the layout
        // changes in setup()'s collector.
        val isFinished =  when (liveEventsHandler.liveViewModel.state.value) {
            LiveEventIdle -> {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        // While the channel snackbar shows, Back, Center and Enter only dismiss
                        // it. The collector's LiveEventBack branch repeats this cancel-and-hide,
                        // so leaving by either path leaves no snackbar behind.
                        if (liveEventsHandler.binding.snackBarContainer.isVisible)
                        {
                            liveEventsHandler.snackBarJob?.cancel()
                            liveEventsHandler.binding.snackBarContainer.visibility = View.INVISIBLE
                        }
                        else
                            liveEventsHandler.liveViewModel.handleEvent(CategoryEvent.UpdateFullScreen(LiveEventBack))
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Up sends NextChannel and Down sends PreviousChannel, so a change in the
                        // view model's channel order reverses what the user sees.
                        liveEventsHandler.liveViewModel.handleEvent(CategoryEvent.NextChannel.INSTANCE)
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        liveEventsHandler.liveViewModel.handleEvent(CategoryEvent.PreviousChannel.INSTANCE)
                        true
                    }
                    KeyEvent.KEYCODE_0,
                    KeyEvent.KEYCODE_1,
                    KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3,
                    KeyEvent.KEYCODE_4,
                    KeyEvent.KEYCODE_5,
                    KeyEvent.KEYCODE_6,
                    KeyEvent.KEYCODE_7,
                    KeyEvent.KEYCODE_8,
                    KeyEvent.KEYCODE_9 -> {
                        // Digits go to the handler, which holds the channel skipper dialog, so a
                        // channel can be chosen by number in the idle and list states.
                        liveEventsHandler.onKeyEvent(event)
                        true
                    }
                    else -> false
                }
            }
            LiveEventBack -> {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (liveEventsHandler.binding.menuList.hasFocus()) {
                            // Makes Down wrap around on the last row. For example, with 5 menu
                            // items and row 4 selected, the selection jumps to 0 and the key is
                            // consumed; on row 2 the method returns false, so normal focus
                            // movement handles the key.
                            if (liveEventsHandler.binding.menuList.selectedPosition == MenuItems.ITEMS.size - 1) {
                                liveEventsHandler.binding.menuList.selectedPosition = FIRST_POSITION
                                true
                            }
                            else
                                false
                        } else if (liveEventsHandler.binding.channelList.hasFocus())
                        {
                            // The same wrap for the channel list, measured against the filtered
                            // list's current size, so the last row follows the active filter.
                            if (liveEventsHandler.binding.channelList.selectedPosition == liveEventsHandler.liveViewModel.filteredChannels.value.size - 1) {
                                liveEventsHandler.binding.channelList.selectedPosition = FIRST_POSITION
                                true
                            }
                            else
                                false
                        }
                        else
                            false
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // Left and Right move focus between the three panes in different
                        // directions depending on this device flag. With it set, Left goes from
                        // channelList to menuList. Without it, Left goes from menuList to
                        // channelList and from the player to menuList. Any other focus falls
                        // through.
                        if (DeviceUtils.isUsingAFTrr) {
                            if (liveEventsHandler.binding.channelList.hasFocus()) {
                                liveEventsHandler.binding.menuList.requestFocus()
                                true
                            } else false
                        } else if (liveEventsHandler.binding.menuList.hasFocus()) {
                            liveEventsHandler.binding.channelList.requestFocus()
                            true
                        } else if (liveEventsHandler.binding.playerViewContainer.hasFocus()) {
                            liveEventsHandler.binding.menuList.requestFocus()
                            true
                        }
                        else false
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // The focused pane that sends Right to menuList depends on the same flag:
                        // the player when it is set, otherwise channelList.
                        if (if(DeviceUtils.isUsingAFTrr) liveEventsHandler.binding.playerViewContainer.hasFocus() else liveEventsHandler.binding.channelList.hasFocus()) {
                            liveEventsHandler.binding.menuList.requestFocus()
                            true
                        } else false
                    }
                    KeyEvent.KEYCODE_0,
                    KeyEvent.KEYCODE_1,
                    KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3,
                    KeyEvent.KEYCODE_4,
                    KeyEvent.KEYCODE_5,
                    KeyEvent.KEYCODE_6,
                    KeyEvent.KEYCODE_7,
                    KeyEvent.KEYCODE_8,
                    KeyEvent.KEYCODE_9 -> {
                        liveEventsHandler.onKeyEvent(event)
                        true
                    }
                    else -> false
                }
            }
            LiveEventPlayerReady -> {
                when (event.keyCode) {
                    // Center and Enter go only to a player whose controller is already fully
                    // shown. Otherwise they are consumed and do nothing, so they never reach the
                    // base class.
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        if (liveEventsHandler.binding.softwarePlayerView.isControllerFullyVisible)
                            liveEventsHandler.binding.softwarePlayerView.dispatchKeyEvent(event)
                        else if (liveEventsHandler.binding.hardwarePlayerView.isControllerFullyVisible)
                            liveEventsHandler.binding.hardwarePlayerView.dispatchKeyEvent(event)
                        true
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        // With no controller shown, Back leaves full screen. It first reselects
                        // the current channel and index with timeShift false, then switches the
                        // state, so the collector restores the lists. If a controller is shown,
                        // Back only hides both controllers.
                        if (!liveEventsHandler.binding.hardwarePlayerView.isControllerFullyVisible && !liveEventsHandler.binding.softwarePlayerView.isControllerFullyVisible) {
                            // Return to the channel list
                            liveEventsHandler.liveViewModel.selectChannel(
                                channel = liveEventsHandler.liveViewModel.channelSelectionState.value.first,
                                index = liveEventsHandler.liveViewModel.channelIndexState.value,
                                timeShift = false
                            )
                            liveEventsHandler.liveViewModel.handleEvent(CategoryEvent.UpdateFullScreen(LiveEventBack))
                        }
                        else {
                            liveEventsHandler.binding.hardwarePlayerView.hideController()
                            liveEventsHandler.binding.softwarePlayerView.hideController()
                        }
                        true
                    }
                    else -> {
                        // Other keys go to whichever player view is visible, and the dispatch
                        // result becomes the return value, so keys the player does not handle fall
                        // through to the base class.
                        if (liveEventsHandler.binding.hardwarePlayerView.isVisible) liveEventsHandler.binding.hardwarePlayerView.dispatchKeyEvent(event) else liveEventsHandler.binding.softwarePlayerView.dispatchKeyEvent(event)
                    }
                }
            }
        }
        // The base class's result is ignored; this method's own decision is returned.
        if (!isFinished) super.onKeyEvent(event, activity)
        return isFinished
    }

    override fun setup() {
        // Set up the category list
        CategoriesController(liveViewModel, mainViewModel, binding, subcategoryViewModel, lifecycleScope, glide, childFragmentManager)
        // Set up the channel list
        ChannelUIHelper(liveViewModel, mainViewModel, binding, lifecycle, lifecycleScope, keyLoginPrefs, channelsAdapter)
        // Set up the menu
        MenuController(this, binding, liveViewModel, channelsAdapter)
        // Observe the player lifecycle
        ZinaPlayerLifecycleObserver(
            lifecycle = lifecycle,
            onCreate = {},
            onStop = {}
        )
        // Setup skipping dialog
        channelSkipperDialog = ChannelSkipperDialog(lifecycleScope, liveViewModel, { channel, position ->
            liveViewModel.selectChannel(channel, position,false)
            // Besides selecting the chosen channel, moves the list highlight to the same row so
            // the list matches what plays.
            binding.channelList.selectedPosition = position
        })
        // Initialize live events handler
        liveEventsHandler = LiveEventsHandler(
            binding = binding,
            liveViewModel = liveViewModel,
            channelSkipperDialog = channelSkipperDialog,
            fragmentManager = childFragmentManager,
            lifecycleScope = lifecycleScope
        )
        // Initialize callbacks
        binding.playerViewContainer.setOnClickListener { liveViewModel.handleEvent(CategoryEvent.UpdateFullScreen(LiveEventIdle)) }
        // Collect screen state changes
        lifecycleScope.launch {
            // The state collector performs each layout change, so key handlers and clicks only
            // need to send events.
            liveViewModel.state.collect { state ->
                when (state) {
                    LiveEventIdle -> liveEventsHandler.showFullScreen()
                    LiveEventBack -> {
                        // Returning to the lists clears any pending snackbar first, so it cannot
                        // pop up over the restored lists.
                        val handler = liveEventsHandler
                        handler.snackBarJob?.cancel()
                        handler.binding.snackBarContainer.visibility = View.INVISIBLE
                        with(handler.binding) {
                            listsGroup.visibility = View.VISIBLE
                            channelDetailsBar.visibility = View.VISIBLE
                            channelList.requestFocus()
                            // Shrink the player back into its card beside the lists
                            playerViewContainer.setPadding(
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, root.context.resources.displayMetrics).toInt()
                            )
                            // The sizes are converted from dp with the screen density. At density
                            // 2.0, the 3dp padding becomes 6px (toInt truncates) and the 10dp
                            // radius becomes 20f.
                            playerCardViewContainer.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, root.context.resources.displayMetrics)
                            val params = playerViewContainer.layoutParams as ConstraintLayout.LayoutParams
                            // A width and height of 0 mean MATCH_CONSTRAINT in a ConstraintLayout,
                            // so the player shrinks back to the size its constraints give it
                            // beside the lists.
                            params.width = 0
                            params.height = 0
                            playerViewContainer.layoutParams = params
                            root.requestLayout()
                        }
                        // Puts the list highlight back on the channel that is playing, which may
                        // differ from the row last focused.
                        binding.channelList.selectedPosition = liveViewModel.channelIndexState.value
                    }
                    LiveEventPlayerReady -> {
                        // Entering this state reselects the current channel with timeShift true
                        // before going full screen; the Back path later reselects it with false.
                        liveViewModel.selectChannel(liveViewModel.channelSelectionState.value.first, liveViewModel.channelIndexState.value, true)
                        liveEventsHandler.showFullScreen()
                    }
                }
            }
        }
        // Collect selected channel changes
        lifecycleScope.launch {
            // Each pair's first value is the channel. Both the snackbar and the details bar show
            // its name, type and logo, so they always agree.
            liveViewModel.channelSelectionState.collect {
                binding.snackBarName.text = it.first.name
                binding.snackBarType.text = it.first.type
                binding.channelName.text = it.first.name
                binding.channelType.text = it.first.type
                glide.load(it.first.logo).into(binding.channelIcon)
                glide.load(it.first.logo).into(binding.snackImage)
                liveEventsHandler.updateChannelInfo()
            }
        }
        // Collect statistics state
        lifecycleScope.launch {
            // The statistics view follows this flag as it changes.
            liveViewModel.statisticsShownState.collect {
                // The statistics view is shown only while the menu's stats toggle is on.
                binding.statisticsView.isVisible = it
            }
        }

        // Categories are read once from the current UI state, and null becomes an empty list, so a
        // later change to uiState is not sent here.
        val categories = mainViewModel.uiState.value.response.categories ?: emptyList()
        liveViewModel.handleEvent(CategoryEvent.SetCategories(categories))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created before any view exists and is then handed to ChannelUIHelper and
        // MenuController in setup(). Row clicks select a channel with timeShift false, and
        // favourite toggles go to the view model as an event carrying the row position.
        channelsAdapter = ChannelAdapter(
            glide = glide,
            liveViewModel = liveViewModel,
            channelSelectListener = { channel, position ->
                liveViewModel.selectChannel(channel, position,false)
            },
            updateFavoriteState = { channel, position ->
                liveViewModel.handleEvent(CategoryEvent.ToggleFavorite(channel, position))
            }
        )
    }
}
