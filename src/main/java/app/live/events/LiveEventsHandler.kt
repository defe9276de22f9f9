package app.live.events

import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import databinding.FragmentLiveBinding
import screenstate.LiveEvent
import app.ui.codeinput.ChannelSkipperDialog
import com.cyleto.ui.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles various events and interactions related to the live tv fragment.
 * Manages player layout resets, key events, and snack bar messages.
 */
class LiveEventsHandler(
    val binding: FragmentLiveBinding,
    val liveViewModel: LiveViewModel,
    private val channelSkipperDialog: ChannelSkipperDialog,
    private val fragmentManager: FragmentManager,
    private val lifecycleScope: CoroutineScope
) {
    /**
     * Kept so each new snack bar display can cancel the previous timer. Without it, an older job
     * could hide a newer bar early.
     */
    var snackBarJob: Job? = null

    /**
     * Resets the player layout to its default state.
     * Hides various UI elements and adjusts padding and radius for the player view container.
     * Triggers the display of a channel snack bar over the player.
     */
    fun showFullScreen() {
        binding.apply {
            channelDetailsBar.gone()
            listsGroup.gone()
            playerViewContainer.setPadding(0, 0, 0, 0)
            playerCardViewContainer.radius = 0f // Adjust for full-screen view
        }

        // The cast assumes the container's parent is a ConstraintLayout. Any other parent type
        // throws ClassCastException here.
        val layoutParams =
            binding.playerViewContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        // The mutated width and height only take effect once the params are assigned back to the
        // view.
        binding.playerViewContainer.layoutParams = layoutParams


        binding.root.requestLayout()


        //Show channel info snack bar over player.
        updateChannelInfo()
    }

    /**
     * Displays a snack bar over the player with channel information.
     * Only displays if the sort order state is idle and cancels any existing job.
     * Makes the snack bar visible for 5 seconds.
     */
    fun updateChannelInfo() {
        // Any sort order state other than idle skips the snack bar entirely.
        when (liveViewModel.screenModeState.value) {
            LiveEvent.LiveEventIdle -> {
                // Cancelling first restarts the five-second window, so repeated resets keep the
                // bar visible for a full five seconds after the latest one.
                snackBarJob?.cancel()
                snackBarJob = lifecycleScope.launch {
                    binding.snackBarContainer.visible()
                    delay(5000) // Wait for 5 seconds
                    binding.snackBarContainer.invisible()
                }
            }

            else -> Unit
        }
    }

    fun onKeyEvent(keyEvent: KeyEvent) {
        // The pressed key's display label becomes the pending digit before the dialog is shown.
        channelSkipperDialog.pendingDigit = keyEvent.displayLabel.toString()
        channelSkipperDialog.showOnce(fragmentManager)
    }
}
