/*
 * Routes a row click from either list adapter to that adapter's callback, choosing the path by
 * branch number: 0 for CategoryAdapter and any other value for SubCategoryAdapter. Each path casts
 * the stored owner, item and holder to its own types, so a branch that does not match its owner
 * throws ClassCastException on click. The position passed on is read from the holder when the
 * click happens. The selected flag is the value fixed when the listener was built.
 */
package app.category.ui;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.subcategory.SubCategoryAdapter;

import kotlin.jvm.internal.Intrinsics;

import model.Category;
import model.SubCategory;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own case; every other value takes the subcategory path.
     */
    public final int branch;
    public final RecyclerView.ViewHolder holder;
    public final boolean isSelected;
    public final Object item;
    public final ListAdapter owner;

    public CategoryClickListener(ListAdapter owner, Object item, RecyclerView.ViewHolder holder, boolean isSelected, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
        this.isSelected = isSelected;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                Category category = (Category) this.item;
                CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$1");
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is being
                // removed at click time, and that value is passed on unchanged.
                categoryAdapter.onItemSelected.invoke(category, Integer.valueOf(categoryViewHolder.getAdapterPosition()), Boolean.valueOf(this.isSelected));
                return;
            default:
                SubCategoryAdapter subCategoryAdapter = (SubCategoryAdapter) this.owner;
                SubCategory subCategory = (SubCategory) this.item;
                SubCategoryAdapter.SubCategoryViewHolder subCategoryViewHolder = (SubCategoryAdapter.SubCategoryViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(subCategoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(subCategory, "$subCategory");
                Intrinsics.checkNotNullParameter(subCategoryViewHolder, "this$1");
                subCategoryAdapter.onItemClick.invoke(subCategory, Integer.valueOf(subCategoryViewHolder.getAdapterPosition()), Boolean.valueOf(this.isSelected));
                return;
        }
    }
}
