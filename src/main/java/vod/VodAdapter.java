/*
 * Shows a list of ContentItem entries as poster cards in a RecyclerView. The diff callback matches
 * rows by item id and redraws them when the items are no longer equal. Each bind sets the click
 * listener and starts a Glide poster load, passing ClearTextAction and BindTextAction to
 * GlideFocusHelper as its callbacks. VodViewHolder looks up the card's child views once, when the
 * holder is created, and fails fast if any is missing.
 */
package vod;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import binding.VodItemBinding;

import com.bumptech.glide.RequestManager;
import com.tv.zizo.R;

import androidx.viewbinding.ViewBindings;

import app.content.ContentItem;

import kotlin.Unit;

import ui.focus.GlideFocusHelper;

import app.functional.Function1;

import app.menu.MenuClickListener;


import kotlin.jvm.internal.Intrinsics;

import views.VodItemViews;

import java.util.Objects;

public final class VodAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK;
    public final RequestManager glide;

    public final Function1<ContentItem, Unit> onItemClick;

    static {
        // Both methods cast to or treat entries as ContentItem, so the submitted list must hold
        // only ContentItem objects or areItemsTheSame throws ClassCastException.
        DIFF_CALLBACK = new DiffUtil.ItemCallback() {
            @Override
            public final boolean areItemsTheSame(Object oldObject, Object newObject) {
                ContentItem oldItem = (ContentItem) oldObject;
                ContentItem newItem = (ContentItem) newObject;
                // Same id means the same row, so a change in other fields becomes an in-place
                // update instead of a remove and insert.
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }

            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                // Uses the item's own equals; false here makes the row bind again.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }

    @SuppressWarnings("unchecked")
    public VodAdapter(RequestManager glide, Function1<? super ContentItem, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.glide = glide;
        // Unchecked cast of the wildcard type for storage; nothing is checked at run time.
        this.onItemClick = (Function1<ContentItem, Unit>) onItemClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_vod_item, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The layout's root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        VodItemBinding vodItemBinding = new VodItemBinding(constraintLayout, 1);
        return new VodViewHolder(vodItemBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VodViewHolder viewHolder = (VodViewHolder) holder;
        ContentItem item = (ContentItem) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "currentItem");
        // The listener is replaced on every bind, so a recycled holder sends clicks for the item
        // it now shows, not the one it showed before.
        viewHolder.binding.getRoot().setOnClickListener(new MenuClickListener(VodAdapter.this, item, 1));
        VodItemViews views = viewHolder.views;
        com.bumptech.glide.RequestBuilder<Drawable> request = VodAdapter.this.glide.load(item.getPoster());
        Intrinsics.checkNotNullExpressionValue(request, "glide\n                    .load(item.poster)");
        // Glide loads the poster URL into the poster view; the two actions, one clearing and one
        // filling the title, are handed to GlideFocusHelper for it to invoke.
        GlideFocusHelper.withReadyCallback(request, new ClearTextAction(views), new BindTextAction(views, item)).into(views.posterView);
    }

    /** Shows [items] (ListAdapter.submitList), under the name the series grid uses. */
    public final void submitItems(java.util.List<?> items) {
        // ListAdapter compares the new list against the current one with DIFF_CALLBACK and applies
        // only the differences.
        submitList((java.util.List<Object>) items);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public final class VodViewHolder extends RecyclerView.ViewHolder {
        public final VodItemBinding binding;
        public final VodItemViews views;

        /**
         * Views are resolved once here and reused every time the holder is bound to another item.
         */
        public VodViewHolder(VodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View view = binding.getRoot();
            // Each required child is looked up in turn; the first missing one is reported by name.
            int id = R.id.backgroundContainer;
            LinearLayout backgroundContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.backgroundContainer);
            if (backgroundContainer != null) {
                id = R.id.moreIcon;
                ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.moreIcon);
                if (moreIcon != null) {
                    id = R.id.vod_item_container;
                    CardView itemContainer = (CardView) ViewBindings.findChildViewById(view, R.id.vod_item_container);
                    if (itemContainer != null) {
                        id = R.id.vodName;
                        TextView vodName = (TextView) ViewBindings.findChildViewById(view, R.id.vodName);
                        if (vodName != null) {
                            id = R.id.vodPoster;
                            ImageView vodPoster = (ImageView) ViewBindings.findChildViewById(view, R.id.vodPoster);
                            if (vodPoster != null) {
                                this.views = new VodItemViews(view, backgroundContainer, moreIcon, itemContainer, vodName, vodPoster);
                                return;
                            }
                        }
                    }
                }
            }
            // id still holds the last lookup tried, so the message names the first missing view,
            // for example vodName if the three before it were found.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
