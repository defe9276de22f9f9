/*
 * Click handler for one channel row, built on each bind with whether that row showed the playing
 * channel at that moment. Clicking the playing row sends the adapter's view model an
 * UpdateFullScreen event carrying the idle live event. Clicking any other row forwards its channel
 * and position to the adapter's click handler.
 */
package app.ui.channel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.live.events.CategoryEvent;

import kotlin.jvm.internal.Intrinsics;

import model.Channel;

import screenstate.LiveEvent;

public final class ChannelClickListener implements View.OnClickListener {
    public final boolean selected;
    public final ChannelAdapter adapter;
    public final Channel channel;
    public final ChannelAdapter.ChannelViewHolder holder;

    @Override
    public final void onClick(View view) {
        boolean sel = selected;
        ChannelAdapter a = adapter;
        Channel ch = channel;
        RecyclerView.ViewHolder vh = holder;

        Intrinsics.checkNotNullParameter(a, "this$0");
        Intrinsics.checkNotNullParameter(ch, "$channel");
        Intrinsics.checkNotNullParameter(vh, "this$1");

        // Clicking the channel that is already playing switches to full screen
        if (sel) {
            a.viewModel.handleEvent(new CategoryEvent.UpdateFullScreen(LiveEvent.LiveEventIdle.INSTANCE));
        } else {
            // The position is read at click time rather than bind time, so it reflects moves since
            // the bind. It can be RecyclerView.NO_POSITION (-1) while the holder has no current
            // item.
            a.onChannelClick.invoke(ch, vh.getAdapterPosition());
        }
    }

    public ChannelClickListener(boolean selected, ChannelAdapter adapter, Channel channel,
            ChannelAdapter.ChannelViewHolder holder) {
        this.selected = selected;
        this.adapter = adapter;
        this.channel = channel;
        this.holder = holder;
    }
}
