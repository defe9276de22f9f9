package app.ui.channel

import com.bumptech.glide.RequestManager
import com.cyleto.ui.live.LiveViewModel
import model.Channel

/**
 * The channel adapter with the argument names the live screen gives: [channelSelectListener] for
 * a click, [updateFavoriteState] for a long click.
 */
fun ChannelAdapter(
    liveViewModel: LiveViewModel,
    glide: RequestManager,
    channelSelectListener: (Channel, Int) -> Unit,
    updateFavoriteState: (Channel, Int) -> Unit
) = ChannelAdapter(glide, liveViewModel, channelSelectListener, updateFavoriteState)
