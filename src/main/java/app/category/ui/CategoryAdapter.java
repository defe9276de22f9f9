/*
 * Shows categories in a RecyclerView list, comparing new lists by id and by equality, and marks
 * the row whose id matches the first element of the live view model's selectedCategory pair.
 * onCreateViewHolder inflates a row and binds its three child views. onBindViewHolder fills in the
 * title, loads the icon through Glide with a circle crop, and attaches a CategoryClickListener
 * with branch 0. That listener passes the category, its adapter position and the bound selected
 * flag to onItemSelected. Binding the selected row also stores its layout position in
 * valueTracker.
 */
package app.category.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ValueTracker;
import app.functional.Function3;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.cyleto.ui.live.LiveViewModel;
import com.tv.zizo.R;

import kotlin.Pair;
import kotlin.Unit;

import databinding.ItemCategoryBinding;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import model.Category;

import androidx.viewbinding.ViewBindings;

public final class CategoryAdapter extends ListAdapter {

    /**
     * Shared by every adapter instance and handed to ListAdapter, so each submitted list is diffed
     * with these two rules.
     */
    public static final CategoryDiffCallback diffCallback = new CategoryDiffCallback();

    public final LiveViewModel liveViewModel;

    public final RequestManager requestManager;

    /**
     * Invoked by CategoryClickListener with the clicked category, its adapter position at click
     * time, and whether the row was selected when it was last bound.
     */
    public final Function3<Category, Integer, Boolean, Unit> onItemSelected;

    /**
     * Holds the layout position of the last bound selected row; each bind of a selected row
     * overwrites it, and binds of other rows never reset it.
     */
    public final ValueTracker valueTracker;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final ItemCategoryBinding binding;

        public CategoryViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Items match when their ids are equal; contents match only when equals holds, so a category
     * that keeps its id but changes other data is rebound in place rather than removed and
     * inserted.
     */
    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<Category> {
        @Override
        public final boolean areContentsTheSame(Category oldItem, Category newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Category oldItem, Category newItem) {
            return oldItem.id == newItem.id;
        }
    }

    public CategoryAdapter(LiveViewModel liveViewModel, RequestManager requestManager, Function3<? super Category, ? super Integer, ? super Boolean, Unit> onItemSelected) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(liveViewModel, "liveViewModel");
        this.liveViewModel = liveViewModel;
        this.requestManager = requestManager;
        // The cast narrows the wildcard bounds so the callback can be stored and invoked with
        // Category, Integer and Boolean directly.
        this.onItemSelected = (Function3<Category, Integer, Boolean, Unit>) onItemSelected;
        this.valueTracker = new ValueTracker();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Category category = (Category) getItem(position);
        Intrinsics.checkNotNullExpressionValue(category, "currentItem");
        ItemCategoryBinding binding = categoryViewHolder.binding;
        // the item is selected when it is the category currently chosen in the view model
        boolean selected = ((Category) ((Pair) this.liveViewModel.selectedCategory.getValue()).getFirst()).id == category.id;
        binding.categoryTitle.setText(category.name);
        binding.getRoot().setSelected(selected);
        // The icon request is rebuilt on every bind and targets categoryFlag, so a recycled row's
        // old image is replaced by the new load.
        RequestBuilder request = this.requestManager.load(category.iconUrl);
        Objects.requireNonNull(request);
        ((RequestBuilder) request.transform(new CircleCrop())).into(binding.categoryFlag);
        View view = binding.categoryEndDot;
        Intrinsics.checkNotNullExpressionValue(view, "categoryEndDot");
        // 8 is View.GONE and 0 is View.VISIBLE, so the end dot is hidden only on the last row;
        // with five items, only the row at position 4 lacks it.
        view.setVisibility(categoryViewHolder.getAdapterPosition() == getItemCount() - 1 ? 8 : 0);
        // The selected flag is captured at bind time, so if the selection changes without a
        // rebind, a click still reports the old value.
        binding.getRoot().setOnClickListener(new CategoryClickListener(this, category, categoryViewHolder, selected, 0));
        if (selected) {
            // Layout position is recorded here, while the click path reports adapter position.
            this.valueTracker.value = categoryViewHolder.getLayoutPosition();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        // missingId follows the lookup order (end dot, then flag, then title), so the exception
        // names the first child that is absent.
        int missingId = R.id.category_end_dot;
        View categoryEndDot = ViewBindings.findChildViewById(view, R.id.category_end_dot);
        if (categoryEndDot != null) {
            int nextId = R.id.category_flag;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.category_flag);
            if (imageView != null) {
                nextId = R.id.category_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.category_title);
                if (textView != null) {
                    // The inflated root must be a LinearLayout, or this cast throws.
                    return new CategoryViewHolder(new ItemCategoryBinding((LinearLayout) view, categoryEndDot, imageView, textView));
                }
            }
            missingId = nextId;
        }
        // Reached only when a child is missing; for example, a missing category_flag leaves
        // missingId set to category_flag, and that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
