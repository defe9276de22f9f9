/*
 * Shows a list of Channel items in a RecyclerView, one row per channel with the channel name as
 * its text. ListAdapter diffs each new list with DIFF_CALLBACK, onCreateViewHolder inflates and
 * wraps the row layout, and onBindViewHolder fills in the text. It also attaches a ClickHandler of
 * type 0, which passes the bound channel to the callback given at construction.
 */
package app.channels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.functional.Function1;

import com.tv.zizo.R;

import kotlin.Unit;

import model.Channel;

import ui.binding.season.SeasonItemBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class ChannelAdapter extends ListAdapter<Channel, ChannelAdapter.ChannelViewHolder> {

    /**
     * Shared by every adapter instance; ListAdapter calls it to match old and new rows when a new
     * list arrives.
     */
    public static final DiffUtil.ItemCallback<Channel> DIFF_CALLBACK = new DiffUtil.ItemCallback<Channel>() {
        @Override
        public boolean areContentsTheSame(Channel oldItem, Channel newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areItemsTheSame(Channel oldItem, Channel newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    /**
     * Called with the tapped channel; ClickHandler reads this field directly rather than going
     * through a method.
     */
    public final Function1<Channel, Unit> onChannelClick;

    public ChannelAdapter(Function1<? super Channel, Unit> onChannelClick) {
        super(DIFF_CALLBACK);
        this.onChannelClick = (Function1<Channel, Unit>)onChannelClick;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself, but the parent is still
        // passed so its layout params apply to the inflated root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_search, parent, false);
        int titleId = R.id.channel_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, titleId);
        // If the layout lacks channel_title, the row cannot be wrapped, so creation fails at once
        // with the missing id's resource name instead of failing later on a null view.
        if (textView != null) {
            return new ChannelViewHolder(new SeasonItemBinding((LinearLayout)view, textView, 2));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(titleId)));
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Channel channel = getItem(position);
        Intrinsics.checkNotNullExpressionValue(channel, "currentItem");
        SeasonItemBinding binding = holder.binding;
        binding.seasonItem.setText(channel.name);
        // A new listener on each bind captures this position's channel, so a recycled row reports
        // the item it currently shows, not one it showed before.
        binding.rootView.setOnClickListener(new ClickHandler(this, channel, 0));
    }

    public final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final SeasonItemBinding binding;

        public ChannelViewHolder(SeasonItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
