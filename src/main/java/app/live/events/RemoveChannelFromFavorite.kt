package app.live.events

import result.ChannelResult
import util.dispatchFavoriteAction
import com.cyleto.ui.live.LiveViewModel
import kotlinx.coroutines.flow.update

/**
 * Removes a channel from the favorites list.
 * Updates the channel's favorite status in the view model and in the channel selection state.
 * @param channelId The ID of the channel to be removed from favorites.
 * @param viewModel The LiveViewModel instance for updating the favorite status.
 * @param channelIndex The index of the channel in the scroll position.
 */
suspend fun removeChannelFromFavorite(channelId: Int, viewModel: LiveViewModel, channelIndex: Int) =
    dispatchFavoriteAction("$channelId", 3, "delete") {
        // A Failure result changes nothing. Only Success clears the cached flag and emits updates.
        when (viewModel.repository.removeFavorite(channelId, it)) {
            is ChannelResult.Failure -> Unit
            is ChannelResult.Success -> {

                viewModel.channels
                    .firstOrNull { it.id == channelId }
                    ?.favorite = false

                // Flipping the boolean makes each update a new value, so collectors still see it
                // when channelIndex is unchanged.
                viewModel.scrollPosition.update { channelIndex to !it.second }

                // The selection holds its own copy of the channel, so it is updated only when it
                // matches channelId.
                if (viewModel.channelSelectionState.value.first.id == channelId) {
                    viewModel.channelSelection.update {
                        it.first.copy(favorite = false) to !it.second
                    }
                }
                Unit
            }
        }
    }
