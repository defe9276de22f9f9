/*
 * Builds an HLS player wrapper in onCreate, binds it to the player view in initViews, and leaves
 * subclasses to supply views, observers, progress saving and a reaction to the Ready state. Once
 * the view lifecycle is started, two coroutines collect from the player view model: playback
 * commands, whose URLs are decrypted before reaching the player, and resize modes, which are
 * applied to the view and announced by toast. Header action events reload, stop, shift the device
 * time offset, finish the activity or reset login. Keys go to the player view first and otherwise
 * back to the activity under a shared flag, and the position is handed to the view model when the
 * view is destroyed.
 */
package ui.vod.player

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.u0_2
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.cyleto.common.security.decryption.AESDecryption
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.base.player.ZinaPlayerLifecycleObserver
import com.cyleto.ui.viewmodels.main.MainViewModel
import databinding.FragmentPlayerBinding as FragmentVodPlayerBinding
import device.DeviceUtils
import app.navigation.di.NavigationHolder
import app.core.BaseFragment
import app.hls.HlsPlayer
import app.player.BasePlayer
import app.player.PlayerState
import app.responses.ResponseAction
import app.subtitle.PlayerSubtitleDialog
import activate.ClickHandler
import app.ui.base.FragmentClickListener
import ui.vod.events.PlayerEvent
import com.cyleto.ui.input.KeyDispatchState
import com.cyleto.ui.events.ActionEventListener
import com.google.android.exoplayer2.SimpleExoPlayer
import app.toast.ToastHelper
import ui.vod.player.helper.ActivityHelper
import ui.vod.player.action.PlayerAction
import ui.vod.player.event.Command
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hook order for subclasses: onCreate runs setupObservers then loadSubtitles; initViews runs
 * setupViews, then initPlayerView, then onSetupComplete last.
 */
abstract class BaseVodPlayerFragment :
    BaseFragment<FragmentVodPlayerBinding, PlayerViewModel>(),
    ActionEventListener {

    val playerViewModel: PlayerViewModel by viewModels()
    /**
     * Activity-scoped and shared with the host activity; it is used here only for the login reset
     * in onActionEvent.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in onCreate, so reading it from a constructor or field initializer throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerWrapper: BasePlayer<SimpleExoPlayer>
    lateinit var subtitleDialog: PlayerSubtitleDialog
    private val scopeHolder = NavigationHolder()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodPlayerBinding =
        ViewBindingInflater

    /**
     * Returns the same fragment-scoped instance that subclasses reach through playerViewModel, so
     * the base and the subclass share one view model.
     */
    override fun createViewModel(): PlayerViewModel = playerViewModel

    /** The view's binding, while the view exists. */
    protected val binding: FragmentVodPlayerBinding
        @JvmName("vodBinding") get() = getBinding()

    /**
     * Built from u0_2.m and u0_2.n as they stand; it decrypts the URLs carried by Play and
     * SetSource commands.
     */
    private val decryption = AESDecryption(u0_2.m, u0_2.n)

    /**
     * Lazy because requireActivity throws until the fragment is attached; its first use is inside
     * the resize-mode collector.
     */
    private val activityHelper by lazy { ActivityHelper(requireActivity()) }

    abstract fun setupViews()

    abstract fun setupObservers()

    abstract fun saveWatchProgress()

    open fun onSetupComplete() {}

    abstract fun onPlaybackStateChanged()

    abstract fun initPlayerView()

    protected open fun onControllerVisibilityChanged(isVisible: Boolean) {}

    /** Hands the player view model the subtitles on offer; runs after [setupObservers]. */
    open fun loadSubtitles() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The player is built in onCreate, before setupObservers, so that hook can use it before
        // initViews binds it to the view (setupViews runs there, once the view exists).
        playerWrapper = HlsPlayer(
            context = requireContext(),
            onDone = { saveWatchProgress() },
            listener = { _, state ->
                when {
                    // Only the Ready state reaches onPlaybackStateChanged; idle, ended, error,
                    // buffering and any other state are ignored.
                    state == PlayerState.Idle.INSTANCE || state == PlayerState.Ended.INSTANCE -> Unit
                    state is PlayerState.Error -> Unit
                    state == PlayerState.Buffering.INSTANCE -> Unit
                    state is PlayerState.Ready -> onPlaybackStateChanged()
                    else -> Unit
                }
            },
        )
        subtitleDialog = PlayerSubtitleDialog(playerViewModel)

        setupObservers()
        loadSubtitles()
        // Makes this fragment the receiver of header action events handled by onActionEvent.
        actionListener = this
    }

    override fun initViews() {
        setupViews()
        // Both onStop and onDestroy call saveWatchProgress before cancelling or resetting the
        // player.
        ZinaPlayerLifecycleObserver(
            lifecycle = lifecycle,
            onStop = {
                saveWatchProgress()
                playerWrapper.cancelPendingJob()
            },
            onDestroy = {
                saveWatchProgress()
                playerWrapper.reset()
            }

        )

        binding.apply {
            // initPlayerView runs before the player is attached to vodPlayerView and before the
            // listeners are set.
            initPlayerView()
            vodPlayerView.player = playerWrapper.player
            vodPlayerView.setControllerVisibilityListener { visibility ->
                onControllerVisibilityChanged(visibility == View.VISIBLE)
            }
            playerSubtitle.setOnClickListener(ClickHandler(this@BaseVodPlayerFragment, 2))
            playerResizeMode.setOnClickListener(FragmentClickListener(this@BaseVodPlayerFragment, 3))
        }

        // The body starts once the view lifecycle reaches STARTED and pauses below it, and both
        // child collectors end with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            launch {
                // collect, not collectLatest, so commands reach the player one at a time in order;
                // commands other than Play, SetSource and Seek are dropped.
                playerViewModel.events.collect { event ->
                    when (event.command) {
                        is Command.Play -> playerWrapper.play(decryption.decrypt(event.url))
                        is Command.SetSource -> playerWrapper.setSource(
                            decryption.decrypt(event.url),
                            event.subtitle.path,
                        )

                        is Command.Seek -> playerWrapper.seekTo(event.position)
                        else -> Unit
                    }
                }
            }

            launch {
                // The mode is applied to the view before the flag is checked, so a suppressed
                // change still takes effect; with the flag set, FILL stretches the view silently
                // and clears the flag, and a later ZOOM shows "Mode: Zoomed".
                playerViewModel.resizeMode.collectLatest { mode ->
                    binding.vodPlayerView.resizeMode = mode

                    activityHelper.apply {
                        // A set flag suppresses the toast once
                        if (suppressNextToast) {
                            suppressNextToast = false
                            return@collectLatest
                        }

                        val toastMsg =
                            when (mode) {
                                AspectRatioFrameLayout.RESIZE_MODE_FIT -> "Mode: Normal"
                                AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH -> "Mode: Filled Horizontally"
                                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> "Mode: Filled Vertically"
                                AspectRatioFrameLayout.RESIZE_MODE_FILL -> "Mode: Stretched"
                                AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> "Mode: Zoomed"
                                else -> null
                            }

                        // A mode outside the five listed gives null, so no toast appears.
                        toastMsg?.let { ToastHelper.show(activity, it) }
                    }
                }
            }
        }

        onSetupComplete()
    }

    override fun onActionEvent(event: ActionHeaderEvent) {
        when (event) {
            ActionHeaderEvent.ContentReload -> playerWrapper.softResume()
            ActionHeaderEvent.ContentStop -> playerWrapper.cancelPendingJob()
            is ActionHeaderEvent.ChangeTime -> DeviceUtils.timeOffset = DeviceUtils.timeOffset + event.time
            ActionHeaderEvent.ExitApp -> requireActivity().finish()
            ActionHeaderEvent.RefreshLogin -> mainViewModel.onAction(ResponseAction.ResetAction.INSTANCE)
        }
    }

    override fun onKeyEvent(
        event: KeyEvent,
        activity: Activity,
    ): Boolean {
        // A key the player view consumes returns true and never reaches the activity.
        if (binding.vodPlayerView.dispatchKeyEvent(event)) return true
        // Keys the player does not consume go back to the activity
        KeyDispatchState.isDispatching = true
        activity.dispatchKeyEvent(event)
        KeyDispatchState.isDispatching = false
        return false
    }

    override fun onDestroyView() {
        // Read before super.onDestroyView; the player itself is only reset later by the lifecycle
        // observer's onDestroy callback.
        val position = playerWrapper.getPosition()
        playerViewModel.onAction(PlayerAction.SavePosition(position))

        super.onDestroyView()

        // Clears the shared dispatch flag so it is not left raised once this view is gone.
        KeyDispatchState.isDispatching = false
        cancelActionObservation()
    }

    companion object {
        @JvmField
        val defaultFlag: Int = 0

        /**
         * A reference to the binding's three-argument inflate, matching the type
         * createBindingInflater returns.
         */
        private val ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodPlayerBinding =
            FragmentVodPlayerBinding::inflate
    }
}
