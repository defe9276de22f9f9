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

import com.bumptech.glide.load.Option;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import intrinsics.Preconditions;

import java.util.Objects;

import model.Category;

import views.ViewFinder;

/**
 * ListAdapter of categories. The row whose id matches the view model's selected category is drawn
 * selected, and that row's holder value is recorded in valueTracker.
 */
public final class CategoryAdapter extends ListAdapter {

    public static final CategoryDiffCallback diffCallback = new CategoryDiffCallback();

    public final LiveViewModel liveViewModel;

    public final RequestManager requestManager;

    public final Function3<Category, Integer, Boolean, Unit> onItemSelected;

    public final ValueTracker valueTracker;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final ItemCategoryBinding binding;

        public CategoryViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Rows are matched by id alone, and their content by full equality. A category that keeps its
     * id but changes other fields is updated in place, not removed and re-added.
     */
    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<Category> {
        @Override
        public final boolean areContentsTheSame(Category category, Category category2) {
            Category category3 = category;
            Category category4 = category2;
            return Preconditions.areEqual(category3, category4);
        }

        @Override
        public final boolean areItemsTheSame(Category category, Category category2) {
            Category category3 = category;
            Category category4 = category2;
            return category3.id == category4.id;
        }
    }

    /**
     * Only liveViewModel is null-checked; requestManager and the callback are stored as given.
     */
    public CategoryAdapter(LiveViewModel liveViewModel, RequestManager requestManager, Function3<? super Category, ? super Integer, ? super Boolean, Unit> function3) {
        super(diffCallback);
        Preconditions.checkNotNullParameter(liveViewModel, "liveViewModel");
        this.liveViewModel = liveViewModel;
        this.requestManager = requestManager;
        this.onItemSelected = (Function3<Category, Integer, Boolean, Unit>) function3;
        this.valueTracker = new ValueTracker();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Category category = (Category) getItem(i);
        Preconditions.checkNotNullExpressionValue(category, "currentItem");
        // The selected value must be a Pair with a non-null first element before any bind, because
        // the id comparison below dereferences both.
        ItemCategoryBinding binding = categoryViewHolder.binding;
        // the item is selected when it is the category currently chosen in the view model
        boolean z = ((Category) ((Pair) this.liveViewModel.selectedCategory.getValue()).getFirst()).id == category.id;
        binding.categoryTitle.setText(category.name);
        binding.getRoot().setSelected(z);
        // The icon URL is loaded through the request manager and transformed with
        // ImageTransformation before it lands in categoryFlag.
        RequestBuilder options = this.requestManager.load(category.iconUrl);
        Objects.requireNonNull(options);
        Option<DownsampleStrategy> option = DownsampleStrategy.OPTION;
        ((RequestBuilder) options.transform(new CircleCrop())).into((ImageView) binding.categoryFlag);
        View view = binding.categoryEndDot;
        Preconditions.checkNotNullExpressionValue(view, "categoryEndDot");
        // 8 is View.GONE and 0 is View.VISIBLE. With 5 items the dot is hidden only where the
        // compared value is 4.
        view.setVisibility(categoryViewHolder.getAdapterPosition() == getItemCount() - 1 ? 8 : 0);
        boolean z2 = z;
        // Branch 0 routes the click to onItemSelected, carrying the selection flag as it is at
        // bind time.
        binding.getRoot().setOnClickListener(new CategoryClickListener(this, category, categoryViewHolder, z2, 0));
        // Only the selected row writes valueTracker, so it holds the value of the last selected
        // row that was bound.
        if (z2) {
            this.valueTracker.value = categoryViewHolder.getLayoutPosition();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false, because RecyclerView adds the view to the parent
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);
        // The child lookups run in order: end dot, flag, then title. missingId follows the first
        // lookup that fails so the exception can name it.
        int missingId = R.id.category_end_dot;
        View categoryEndDot = ViewFinder.findChildViewById(inflate, R.id.category_end_dot);
        if (categoryEndDot != null) {
            int nextId = R.id.category_flag;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.category_flag);
            if (imageView != null) {
                nextId = R.id.category_title;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.category_title);
                if (textView != null) {
                    return new CategoryViewHolder(new ItemCategoryBinding((LinearLayout) inflate, categoryEndDot, imageView, textView));
                }
            }
            missingId = nextId;
        }
        // Reached only when a required child view is absent. It reports the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
