package app.live.events

import com.cyleto.ui.live.LiveViewModel
import kotlinx.coroutines.flow.update

/**
 * Sends a new channel order to the repository.
 * On success, toggles the reordered flag and updates the channel index.
 * @param viewModel The LiveViewModel instance for reading and updating channel data.
 * @param fromPosition The current position of the channel.
 * @param toPosition The target position of the channel, also the new channel index.
 */
suspend fun setChannelOrder(
    viewModel: LiveViewModel,
    fromPosition: Int,
    toPosition: Int
) {
    // toPosition must be a valid index into filteredChannels, or this throws. A missing selected
    // channel is sent as -1.
    if (viewModel.repository.swapChannels(
        viewModel.channelSelectionState.value.first.id,
        fromPosition,
        viewModel.selectedCategoryState.value.first.id,
        viewModel.selectedSubCategoryState.value?.first?.id ?: -1,
        viewModel.filteredChannels.value[toPosition].id,
        toPosition
    ) as Boolean) {
        // Toggled rather than set, so every successful reorder emits a new value.
        viewModel.reordered.update { !it }
        viewModel.channelIndex.update { toPosition }
    }
}
