package app.live.events

import com.cyleto.ui.live.LiveViewModel
import kotlinx.coroutines.flow.update
import java.util.Collections

/**
 * Swaps the order of two channels in the channel list.
 * Sends the order change, then on success swaps the channel positions and updates the reordered flag and channel index.
 * @param viewModel The LiveViewModel instance for managing channel data.
 * @param fromPosition The position of the channel to be swapped.
 * @param toPosition The position to which the channel will be swapped.
 */
suspend fun swapChannelOrder(viewModel: LiveViewModel, fromPosition: Int, toPosition: Int) {
    // toPosition must be a valid index into channels, or this throws. Nothing changes locally
    // unless the call returns true.
    if (viewModel.repository.swapChannels(
        viewModel.channelSelectionState.value.first.id,
        fromPosition,
        viewModel.selectedCategoryState.value.first.id,
        viewModel.selectedSubCategoryState.value?.first?.id ?: -1,
        viewModel.channels[toPosition].id,
        toPosition
    ) as Boolean) {
        // Exchanges only the two entries, e.g. positions 2 and 5. Items in between keep their
        // places.
        Collections.swap(
            viewModel.channels,
            toPosition,
            fromPosition
        )
        // Toggled rather than set, so each successful swap emits a new value.
        viewModel.reordered.update { !it }
        viewModel.channelIndex.update { toPosition }
    }
}
