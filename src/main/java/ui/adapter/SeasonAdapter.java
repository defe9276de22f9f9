/*
 * Lists season indexes in a RecyclerView and shows which one the view model marks as selected.
 * Items are plain Integer indexes; the label shows index plus one, and the selected row is drawn
 * at full opacity, scaled to 1.2 and in bold, while the others are faded to half opacity in
 * regular weight. Each bind attaches a click listener that remembers whether the row was selected
 * then; clicking an unselected row reports its position and redraws the whole list, which picks up
 * the view model's new selection.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.functional.Function1;

import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel;
import com.tv.zizo.R;

import kotlin.Unit;

import java.util.Objects;

import androidx.core.content.res.ResourcesCompat;

import ui.binding.season.SeasonItemBinding;

import device.DeviceUtils;

import androidx.viewbinding.ViewBindings;

public final class SeasonAdapter extends ListAdapter {
    public static final SeasonDiffCallback DIFF_CALLBACK = new SeasonDiffCallback();

    public final SeriesDetailsViewModel viewModel;

    public final Function1<Integer, Unit> onSeasonClick;

    public SeasonAdapter(SeriesDetailsViewModel viewModel, Function1<? super Integer, Unit> onSeasonClick) {
        super(DIFF_CALLBACK);
        this.viewModel = viewModel;
        this.onSeasonClick = (Function1<Integer, Unit>) onSeasonClick;
        // Throws NullPointerException at construction if the view model holds no state yet, since
        // every bind dereferences that state.
        Objects.requireNonNull(viewModel.getState().getValue());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeasonViewHolder viewHolder = (SeasonViewHolder) holder;
        Integer item = (Integer) getItem(position);
        // Unboxes the item; a null item would throw here.
        int seasonIndex = item;
        SeasonItemBinding binding = viewHolder.binding;
        boolean selected = true;
        // Index 0 is shown as season 1 through the formatted season string.
        binding.seasonItem.setText(viewHolder.context.getString(R.string.season, Integer.valueOf(seasonIndex + 1)));
        // The selected index is compared with viewHolder.getAdapterPosition(), not with the item value.
        if (this.viewModel.getState().getValue().selectedSeasonIndex != viewHolder.getAdapterPosition()) {
            selected = false;
        }
        binding.getLayout().setSelected(selected);
        TextView seasonItem = binding.seasonItem;
        TextView label;
        Context context;
        int fontRes;
        if (selected) {
            DeviceUtils.fadeView(seasonItem, 1.0F, 250L);
            DeviceUtils.scaleView(binding.seasonItem, 1.2F, 100L);
            label = binding.seasonItem;
            context = binding.getLayout().getContext();
            fontRes = R.font.poppins_bold;
        } else {
            DeviceUtils.fadeView(seasonItem, 0.5F, 250L);
            DeviceUtils.scaleView(binding.seasonItem, 1.0F, 100L);
            label = binding.seasonItem;
            context = binding.getLayout().getContext();
            fontRes = R.font.poppins_regular;
        }
        label.setTypeface(ResourcesCompat.getFont(context, fontRes));
        // The listener keeps the selection flag from this bind, so it stays valid only until the
        // next rebind.
        binding.getLayout().setOnClickListener(new SeasonClickListener(selected, this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.season_item, parent, false);
        TextView seasonItem = (TextView) ViewBindings.findChildViewById(view, R.id.seasonItem);
        if (seasonItem == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.seasonItem));
            throw new NullPointerException(message);
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        // Passes type 1, so the binding's getRoot returns the ConstraintLayout.
        SeasonItemBinding binding = new SeasonItemBinding(layout, seasonItem, 1);
        return new SeasonViewHolder(binding);
    }

    public static final class SeasonDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Items are the season numbers themselves, so identity and content are the same int
            // comparison.
            return ((Number) oldItem).intValue() == ((Number) newItem).intValue();
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((Number) oldItem).intValue() == ((Number) newItem).intValue();
        }
    }

    public final class SeasonViewHolder extends RecyclerView.ViewHolder {
        public final SeasonItemBinding binding;
        public final Context context;

        public SeasonViewHolder(SeasonItemBinding binding) {
            super(binding.getLayout());
            this.binding = binding;
            this.context = binding.getLayout().getContext();
        }
    }
}
