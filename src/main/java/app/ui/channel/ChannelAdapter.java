/*
 * RecyclerView adapter that renders the channels list as rows inflated from item_channel, each
 * sized so several fit the parent's height. Binding fills a row from its Channel and marks it
 * selected when its id matches the first element of the view model's currentChannel pair,
 * recording that row's position in selection. Each bind attaches fresh click and long-click
 * listeners. These either ask the view model for full screen or pass the channel and position to
 * the handler functions given at construction. The list starts empty and is replaced by assigning
 * the public channels field.
 */
package app.ui.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.cyleto.ui.live.LiveViewModel;
import com.tv.zizo.R;

import app.core.ValueTracker;
import androidx.viewbinding.ViewBindings;

import databinding.ChannelItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import logging.Logger2;

import model.Channel;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;


import java.util.List;
import kotlin.Pair;

public final class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // --------- Fields ---------
    public final RequestManager glide;
    public final LiveViewModel viewModel;

    /**
     * Called by ChannelClickListener with the channel and its adapter position at click time, but
     * only for rows that were not selected when bound.
     */
    public final Function2<Channel, Integer, Unit> onChannelClick;
    /**
     * Called by ChannelLongClickListener on every long click, with the same two arguments.
     */
    public final Function2<Channel, Integer, Unit> onChannelLongClick;

    /**
     * This adapter writes it only while binding a selected row, so it keeps the last selected
     * row's position until another selected row is bound.
     */
    public final ValueTracker selection;
    /**
     * Starts as Kotlin's empty list, so getItemCount returns 0 until a list is assigned.
     */
    public List<Channel> channels;

    // --------- Public Constructor ---------
    public ChannelAdapter(
            RequestManager glide,
            LiveViewModel liveViewModel,
            Function2<? super Channel, ? super Integer, Unit> clickHandler,
            Function2<? super Channel, ? super Integer, Unit> longClickHandler
    ) {
        super();
        Intrinsics.checkNotNullParameter(liveViewModel, "liveViewModel");
        this.glide = glide;
        this.viewModel = liveViewModel;
        // The double cast drops the ? super variance so the handler can be stored with exact type
        // arguments. Generics are erased, so no runtime check happens here.
        this.onChannelClick = (Function2<Channel, Integer, Unit>) (Function2<?, ?, ?>) clickHandler;
        this.onChannelLongClick = (Function2<Channel, Integer, Unit>) (Function2<?, ?, ?>) longClickHandler;

        this.selection = new ValueTracker();
        this.channels = EmptyList.INSTANCE;
    }

    // -------- Get Items Count
    @Override
    public final int getItemCount() {
        return channels.size();
    }

    // --------- ViewHolder Binding ---------
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
        Channel channel = channels.get(position);
        Intrinsics.checkNotNullParameter(channel, "channel");
        ChannelItemBinding binding = holder.binding;
        // A row is selected when it shows the channel that is currently playing
        boolean selected = ((Channel) ((Pair) viewModel.currentChannel.getValue()).getFirst()).id == channel.id;
        binding.root.setSelected(selected);
        Logger2.log("bind: ");
        binding.channelTitle.setText(channel.name);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden icon still takes up its space and
        // the other views in the row do not shift.
        binding.favoriteIcon.setVisibility(channel.favorite ? 0 : 4);
        // The time-shift icon shows only when timeShiftUrl has at least one character.
        binding.timeShift.setVisibility(channel.timeShiftUrl.length() > 0 ? 0 : 4);
        // The shown number is the adapter position plus one, not the channel's order field. For
        // example, the first row is formatted with 1 through channelNumberFormat.
        binding.channelIndex.setText(binding.root.getContext().getString(R.string.channelNumberFormat,
                Integer.valueOf(holder.getAdapterPosition() + 1)));
        glide.load(channel.logo).into(holder.binding.channelIcon);
        if (selected) {
            // Records where the playing channel sits so other code reading selection can find that
            // row.
            selection.value = holder.getAdapterPosition();
        }
        // Listeners are recreated on every bind so a recycled row captures its new channel and
        // selected state rather than the previous one's.
        binding.root.setOnClickListener(new ChannelClickListener(selected, this, channel, holder));
        binding.root.setOnLongClickListener(new ChannelLongClickListener(this, channel, holder));
    }

    // --------- ViewHolder Creation ---------
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.item_channel, parent, false);

        int indexId = R.id.channel_index;
        int iconId = R.id.channelIcon;
        int titleId = R.id.channel_title;
        int favoriteId = R.id.favorite_icon;
        int timeShiftId = R.id.time_shift;
        // Id of the view being looked up, reported if it is missing
        int missingId = iconId;

        // Children are looked up in a fixed order, and each lookup runs only if the previous one
        // found its view. The first null skips to the exception, with missingId naming that view.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, iconId);
        if (iconView != null) {
            missingId = indexId;
            TextView indexView = (TextView) ViewBindings.findChildViewById(rootView, indexId);
            if (indexView != null) {
                missingId = titleId;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, titleId);
                if (titleView != null) {
                    missingId = favoriteId;
                    ImageView favoriteView = (ImageView) ViewBindings.findChildViewById(rootView, favoriteId);
                    if (favoriteView != null) {
                        missingId = timeShiftId;
                        ImageView timeShiftView = (ImageView) ViewBindings.findChildViewById(rootView, timeShiftId);
                        if (timeShiftView != null) {
                            // The cast requires the inflated layout's root to be a LinearLayout.
                            LinearLayout rootLayout = (LinearLayout) rootView;
                            ChannelItemBinding itemBinding = new ChannelItemBinding(
                                    rootLayout,
                                    iconView,
                                    indexView,
                                    titleView,
                                    favoriteView,
                                    timeShiftView
                            );
                            RecyclerView.ViewHolder viewHolder = new ChannelViewHolder(itemBinding);
                            ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
                            // Row height is the parent's height divided by 8.8, so about 8.8 rows
                            // fill it; an 880 px parent gives 100 px rows. A parent with height 0
                            // gives rows of height 0.
                            params.height = (int) (parent.getHeight() / 8.8);
                            viewHolder.itemView.setLayoutParams(params);
                            return viewHolder;
                        }

                    }
                }

            }
        }

        // getResourceName turns the numeric id into its full resource name, so the message says
        // which view is missing from the layout.
        String message = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(missingId)
        );
        throw new NullPointerException(message);
    }




    // ---------- Inner class: ViewHolder holding the row binding ----------
    public final class ChannelViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row binding kept so binding and the listeners reach the child views without further
         * lookups; its root is this holder's itemView.
         */
        public final ChannelItemBinding binding;

        public ChannelViewHolder(ChannelItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
