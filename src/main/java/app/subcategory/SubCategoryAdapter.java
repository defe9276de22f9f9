/*
 * Binds SubCategory items into RecyclerView rows. onCreateViewHolder inflates the row layout and
 * wraps its flag image and name text in a binding. onBindViewHolder fills in the name, loads the
 * flag URL through Glide and sets the row's selected state from the view model. The list comes
 * from ListAdapter and is diffed with DiffCallback. Each row's click is handled by a
 * CategoryClickListener built from this adapter, the item, the holder, the selected flag and 1.
 */
package app.subcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.category.ui.CategoryClickListener;
import app.functional.Function3;

import bindings.SubCategoryItemBinding;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.RequestManager;
import com.cyleto.ui.live.LiveViewModel;
import com.tv.zizo.R;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import model.SubCategory;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * Lists subcategories, marks the one held in selectedSubCategoryState, and gives each row's click
 * listener that selected flag.
 */
public final class SubCategoryAdapter extends ListAdapter {
  /**
   * Glide request manager that loads each row's flag image.
   */
  public final RequestManager imageLoader;
  /**
   * selectedSubCategoryState is read each time a row is bound.
   */
  public final LiveViewModel viewModel;
  /**
   * Takes a subcategory, an integer and a selected flag. This class only stores it.
   */
  public final Function3<SubCategory, Integer, Boolean, Unit>
      onItemClick;

  /**
   * One diff callback instance shared by every adapter.
   */
  public static final DiffCallback DIFF_CALLBACK = new DiffCallback();

  public SubCategoryAdapter(
      LiveViewModel liveViewModel,
      RequestManager imageLoader,
      Function3<? super SubCategory, ? super Integer, ? super
          Boolean, Unit>
          onItemClick) {
    super(DIFF_CALLBACK);
    // Only the view model is null-checked; imageLoader and onItemClick are stored without a check.
    Intrinsics.checkNotNullParameter(liveViewModel, "liveViewModel");
    this.viewModel = liveViewModel;
    this.imageLoader = imageLoader;
    // The unchecked cast only narrows the wildcard types and checks nothing at runtime.
    this.onItemClick = (Function3<SubCategory, Integer, Boolean, Unit>) onItemClick;
  }

  @Override
  public final void onBindViewHolder(
      RecyclerView.ViewHolder holder,
      int position) {
    // The cast holds because onCreateViewHolder only creates SubCategoryViewHolder.
    SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
    SubCategory subCategory = (SubCategory) this
        .getCurrentList()
        .get(position);
    Intrinsics.checkNotNullExpressionValue(subCategory, "currentItem");
    SubCategoryItemBinding binding = subCategoryViewHolder.binding;
    // Stays false when the state has no value or its first item is null.
    boolean selected = false;
    // The Pair's first item is the selected SubCategory. Only ids are compared, so a changed copy
    // with the same id still counts as selected.
    Pair pair = (Pair) viewModel.selectedSubCategoryState.getValue();
    if (pair != null) {
      SubCategory selectedSubCategory = (SubCategory) pair.getFirst();
      if (selectedSubCategory != null && selectedSubCategory.id == subCategory.id) selected = true;
    }
    // The selected flag on the row root drives any selector-based styling.
    binding.getRoot().setSelected(selected);
    binding.nameView.setText(subCategory.name);
    String flagUrl = subCategory.flagUrl;
    RequestBuilder request = imageLoader.load(flagUrl);
    // The crop runs first, so the 8-pixel corner radius applies to the cropped image.
    Transformation[] transforms = new Transformation[]{new CenterCrop(), new RoundedCorners(8)};
    Objects.requireNonNull(request);
    RequestBuilder requestBuilder = (RequestBuilder) request.transform(new MultiTransformation<>(transforms));
    requestBuilder.into(binding.flagView);
    // The listener gets the selected flag as it was at this bind.
    binding.getRoot().setOnClickListener(new CategoryClickListener(this, subCategory, subCategoryViewHolder, selected, 1));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_item, parent, false);
    // missingId holds the id checked last, so the error names the first view that is absent.
    int missingId = R.id.subCategoryFlag;
    ImageView flagView = (ImageView) ViewBindings.findChildViewById(view, missingId);
    if (flagView != null) {
      missingId = R.id.subCategoryName;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (textView != null) {
        SubCategoryItemBinding binding = new SubCategoryItemBinding((ConstraintLayout) view, flagView, textView, 0);
        return new SubCategoryViewHolder(binding);
      }
    }
    // Reached when either the flag or the name view is absent from the inflated layout.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * areItemsTheSame matches rows by id only, and areContentsTheSame compares full contents by equality, so an edited item with
   * the same id counts as a changed row.
   */
  static final class DiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object object, Object object2) {
      SubCategory oldItem = (SubCategory) object;
      SubCategory newItem = (SubCategory) object2;
      return oldItem.id == newItem.id;
    }

    @Override
    public final boolean areContentsTheSame(Object object, Object object2) {
      // areEqual is a null-safe equals on the two items.
      return Intrinsics.areEqual((SubCategory) object, (SubCategory) object2);
    }
  }

  public final class SubCategoryViewHolder
      extends RecyclerView.ViewHolder {
    public final SubCategoryItemBinding binding;

    public SubCategoryViewHolder(SubCategoryItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
