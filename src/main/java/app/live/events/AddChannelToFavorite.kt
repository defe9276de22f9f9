package app.live.events

import result.ChannelResult
import util.dispatchFavoriteAction
import com.cyleto.ui.live.LiveViewModel
import kotlinx.coroutines.flow.update

/**
 * Adds a channel to the favorites list.
 * Updates the channel's favorite status in the view model and in the channel selection state.
 * @param channelId The ID of the channel to be added to favorites.
 * @param viewModel The LiveViewModel instance for updating the favorite status.
 * @param channelIndex The index of the channel in the scroll position.
 */
suspend fun addChannelToFavorite(channelId: Int, viewModel: LiveViewModel, channelIndex: Int) =
    dispatchFavoriteAction("$channelId", 3, "add") {
        // A Failure result leaves all state untouched. Only Success marks the cached channel and
        // emits updates.
        when (viewModel.repository.addFavorite(channelId, it)) {
            is ChannelResult.Failure -> Unit
            is ChannelResult.Success -> {

                viewModel.channels
                    .firstOrNull { it.id == channelId }
                    ?.favorite = true

                // Flipping the boolean makes every update differ from the last, so collectors
                // still see it when channelIndex is unchanged.
                viewModel.scrollPosition.update { channelIndex to !it.second }

                // The selected channel is a separate copy, so it is updated only when it is the
                // same channel.
                if (viewModel.channelSelectionState.value.first.id == channelId) {
                    viewModel.channelSelection.update {
                        it.first.copy(favorite = true) to !it.second
                    }
                }
                Unit
            }
        }
    }
