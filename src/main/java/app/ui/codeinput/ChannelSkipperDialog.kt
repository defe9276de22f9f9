/*
 * Shows a full-screen entry that builds a channel number from typed digits, looks up the matching
 * channel and selects it after a pause. showSkippingDialog runs on view creation and again for
 * each digit, and each run restarts a five-second timer. When the timer ends, the channel goes to
 * onChannelSelected, state is cleared and the dialog closes. Closing early cancels both coroutines
 * and clears the same state.
 */
package app.ui.codeinput

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import model.Channel
import com.cyleto.ui.live.LiveViewModel
import com.tv.zizo.R
import com.tv.zizo.databinding.DialogChannelSkipperBinding
import dialog.FullScreenDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelSkipperDialog(
    private val scope: CoroutineScope,
    private val viewModel: LiveViewModel,
    private val onChannelSelected: (Channel, Int) -> Unit,
) : FullScreenDialogFragment() {
    private lateinit var binding: DialogChannelSkipperBinding
    private var skipJob: Job? = null
    private var progressJob: Job? = null
    /**
     * Digits typed so far, at most four; keys 1 then 2 give "12".
     */
    private var enteredNumber = ""
    /**
     * Last channel found for a valid number; a later digit that makes the number invalid does not
     * clear it.
     */
    private var selectedChannel: Channel? = null
    private var channelName = ""
    /**
     * Digit to append on the next showSkippingDialog run; it must hold a numeric string before
     * that call.
     */
    @JvmField
    var pendingDigit = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogChannelSkipperBinding.inflate(inflater, container, false)

        // Make root view focusable and request focus
        binding.root.isFocusable = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(NumpadKeyListener(this)) // Handle key events

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showSkippingDialog()
    }

    fun showSkippingDialog() {
        // Cancel any existing skip job
        skipJob?.cancel()

        // Each call replaces the previous job, so every digit restarts the full timeout and
        // selection happens only after five seconds without input.
        skipJob =
            scope.launch {
                val digit = pendingDigit.toInt()
                // A fifth digit is not appended, but the timer still restarts.
                if (enteredNumber.length < 4) {
                    enteredNumber += digit
                    val channelNumber = enteredNumber.toInt()
                    val channel =
                        if (isValidChannelNumber(channelNumber)) {
                            // Channel numbers are 1-based, so number 12 reads index 11.
                            viewModel.filteredChannels.value[channelNumber - 1].also { selectedChannel = it }
                        } else {
                            null
                        }

                    channelName = channel?.name ?: getString(R.string.channel_not_found)
                    binding.skipNumberText.text = enteredNumber
                    binding.skipChannelName.text = channelName
                }

                // Cancel any existing progress job
                progressJob?.cancel()

                // Start progress animation
                progressJob = scope.launch {
                    // 101 steps of 50 ms take about five seconds, matching the timeout below.
                    for (progress in 0..100) {
                        withContext(Dispatchers.Main) {
                            binding.skipProgressIndicator.progress = progress
                        }
                        delay(50) // 5 second duration
                    }
                }

                delay(5000) // Wait for timeout
                dispatchSelectedChannel()
                resetSkipState()
                dismiss()
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        skipJob?.cancel()
        progressJob?.cancel()
        resetSkipState()
    }

    /**
     * The number is checked again because selectedChannel can be stale: with 10 channels, typing 1
     * then 5 keeps channel 1 selected, but 15 fails the range check and nothing is dispatched.
     */
    fun dispatchSelectedChannel() {
        val channelNumber = enteredNumber.toInt()
        val channel = selectedChannel ?: return
        if (isValidChannelNumber(channelNumber)) {
            onChannelSelected(channel, channelNumber - 1)
        }
    }

    private fun resetSkipState() {
        enteredNumber = ""
        selectedChannel = null
        channelName = ""
        pendingDigit = ""
        binding.skipNumberText.text = ""
        binding.skipChannelName.text = ""
    }

    /**
     * An empty channel list gives an empty range, so every number is rejected.
     */
    private fun isValidChannelNumber(channelNumber: Int): Boolean {
        return channelNumber in 1..viewModel.filteredChannels.value.size
    }
}
