/*
 * Long-click handler for one channel row that passes the row's channel and its adapter position at
 * click time to the adapter's long-click handler.
 */
package app.ui.channel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.Channel;

public final class ChannelLongClickListener implements View.OnLongClickListener {
    public final ChannelAdapter adapter;
    public final Channel channel;
    public final ChannelAdapter.ChannelViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        ChannelAdapter a = adapter;
        Channel ch = channel;
        ChannelAdapter.ChannelViewHolder vh = holder;

        Intrinsics.checkNotNullParameter(a, "this$0");
        Intrinsics.checkNotNullParameter(ch, "$channel");
        Intrinsics.checkNotNullParameter(vh, "this$1");

        a.onChannelLongClick.invoke(ch, vh.getAdapterPosition());
        // Returning true marks the long click as consumed, so the view does not also report a
        // normal click for the same press.
        return true;
    }

    public ChannelLongClickListener(ChannelAdapter adapter, Channel channel, ChannelAdapter.ChannelViewHolder holder) {
        this.adapter = adapter;
        this.channel = channel;
        this.holder = holder;
    }
}
