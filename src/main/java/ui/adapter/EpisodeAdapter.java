/*
 * Shows a list of episodes in a RecyclerView, one card per episode with a numbered label and an
 * optional watch-progress bar. ListAdapter computes list updates with the shared diff callback,
 * which matches rows by link and then compares whole Episode objects. onCreateViewHolder builds
 * each row's binding and fails fast when a required child view is absent; onBindViewHolder fills
 * it and attaches a fresh click listener that passes the episode to the callback given at
 * construction. Every row also scales up while focused through the shared focus listener.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.functional.Function1;
import app.model.series.Episode;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tv.zizo.R;

import kotlin.Unit;

import databinding.EpisodeItemBinding;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class EpisodeAdapter extends ListAdapter {
    public static final EpisodeDiffCallback DIFF_CALLBACK = new EpisodeDiffCallback();

    public final Function1<Episode, Unit> onItemClick;

    public EpisodeAdapter(Function1<? super Episode, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        // Unchecked cast from the wildcard type; invoke is only ever called with an Episode here,
        // so it holds.
        this.onItemClick = (Function1<Episode, Unit>) onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        Episode episode = (Episode) getItem(position);
        EpisodeItemBinding binding = viewHolder.binding;
        binding.label.setText(viewHolder.context.getString(R.string.episode, Integer.valueOf(episode.number)));
        // Percent watched: position 30 with duration 120 gives 30 / 120 * 100 = 25, so the bar
        // shows 25. With both values 0 the result is NaN, which fails the test below and hides the
        // bar.
        float progress = (float) episode.position / episode.duration * 100.0F;
        // Values of 1 percent or less hide the bar, so barely started episodes look unwatched.
        if (progress > 1.0F) {
            binding.progressIndicator.setProgress((int) progress);
            binding.progressIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.progressIndicator.setVisibility(View.GONE);
        }
        // A new listener is made on each bind so the click always carries the episode now shown in
        // this recycled row.
        binding.rootView.setOnClickListener(new EpisodeClickListener(this, episode));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_item, parent, false);
        // missingId tracks the view being looked up, so the exception names the first absent child
        // among the three checks.
        int missingId = R.id.episodeNumber;
        TextView episodeNumber = (TextView) ViewBindings.findChildViewById(view, R.id.episodeNumber);
        if (episodeNumber != null) {
            missingId = R.id.parent_view;
            CardView parentView = (CardView) ViewBindings.findChildViewById(view, R.id.parent_view);
            if (parentView != null) {
                missingId = R.id.vod_progress;
                LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.vod_progress);
                if (progressIndicator != null) {
                    FrameLayout root = (FrameLayout) view;
                    // The final argument 1 is passed through to the binding as-is.
                    EpisodeItemBinding binding = new EpisodeItemBinding(root, episodeNumber, parentView, progressIndicator, 1);
                    return new EpisodeViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // DiffUtil callback
    public static final class EpisodeDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Matches on the link alone, so a changed playback position updates the same row.
            Episode oldEpisode = (Episode) oldItem;
            Episode newEpisode = (Episode) newItem;
            return Objects.equals(oldEpisode.link, newEpisode.link);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Relies on Episode.equals, so any field difference, such as playback position,
            // triggers a rebind of the row.
            return Objects.equals((Episode) oldItem, (Episode) newItem);
        }
    }

    // Episode view holder class
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final EpisodeItemBinding binding;
        public final Context context;

        public EpisodeViewHolder(EpisodeItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            this.context = binding.rootView.getContext();
            // One shared stateless listener serves all rows.
            binding.rootView.setOnFocusChangeListener(FocusScaleListener.INSTANCE);
        }
    }
}
