package app.channels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.t_2;

import app.functional.Function1;

import com.tv.zizo.R;

import kotlin.Unit;

import model.Channel;

import ui.binding.season.SeasonItemBinding;

import util.Preconditions;

import viewbinding.ViewBindings;

/**
 * Lists channels by name and reports taps through onChannelClick.
 */
public final class ChannelAdapter extends t_2<Channel, ChannelAdapter.ChannelViewHolder> {

    /**
     * a treats two channels as the same item when their ids match. b redraws the row unless the
     * channels are fully equal.
     */
    public static final n_2.e_2<Channel> DIFF_CALLBACK = new n_2.e_2<Channel>() {
        @Override
        public boolean a(Channel oldItem, Channel newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean b(Channel oldItem, Channel newItem) {
            return Preconditions.areEqual((Channel) oldItem, (Channel) newItem);
        }
    };
    public final Function1<Channel, Unit> onChannelClick;

    public ChannelAdapter(Function1<? super Channel, Unit> function1) {
        super(DIFF_CALLBACK);
        this.onChannelClick = (Function1<Channel, Unit>)function1;
    }

    @Override
    public ChannelViewHolder f(ViewGroup viewGroup) {
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_channel_search, viewGroup, false);
        int i = R.id.channel_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            return new ChannelViewHolder(new SeasonItemBinding((LinearLayout)inflate, textView, 2));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void e(ChannelViewHolder channelViewHolder, int i) {
        ChannelViewHolder channelViewHolder2 = channelViewHolder;
        Channel channel = (Channel)this.h(i);
        Preconditions.checkNotNullExpressionValue(channel, "currentItem");
        SeasonItemBinding seasonItemBinding = channelViewHolder2.binding;
        seasonItemBinding.seasonItem.setText(channel.name);
        ((LinearLayout)seasonItemBinding.rootView).setOnClickListener(new ClickHandler(this, channel, 0));
    }

    public final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final SeasonItemBinding binding;

        public ChannelViewHolder(SeasonItemBinding seasonItemBinding) {
            super((LinearLayout)seasonItemBinding.rootView);
            this.binding = seasonItemBinding;
        }
    }
}
