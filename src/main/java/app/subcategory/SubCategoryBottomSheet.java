/*
 * Shows subcategories in a dialog built from the dialog_sub_category layout. onCreateDialog
 * inflates and binds the layout and wraps its root in an AlertDialog. onCreateView returns that
 * same root, and onViewCreated attaches the adapter and starts a coroutine in the lifecycle scope
 * that runs showSubcategoryStates with this sheet. Because binding is set only in onCreateDialog,
 * that call must come before the other two. Clicking a row that is not already selected reports
 * the current category, selectedPosition, the subcategory and its row index to
 * onSubCategorySelected, and every click dismisses the sheet.
 */
package app.subcategory;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.functional.Function3;
import kotlin.jvm.functions.Function4;

import bindings.SubcategoryDialogBinding;

import com.bumptech.glide.RequestManager;
import com.cyleto.ui.live.LiveViewModel;
import com.cyleto.ui.viewmodels.live.subcategory.SubcategoryViewModel;
import com.tv.zizo.R;

import dialog.OneShotDialogFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import model.Category;
import model.SubCategory;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class SubCategoryBottomSheet extends OneShotDialogFragment {

    /**
     * Built in the constructor around the selection handler.
     */
    public final SubCategoryAdapter adapter;
    /**
     * Nothing in this class changes it from -1; it is passed to the callback as is.
     */
    public int selectedPosition = -1;
    /**
     * Must be set before a row that is not yet selected is clicked, or the handler throws an
     * uninitialized-property error.
     */
    public Category currentCategory;

    /**
     * Arguments are the category, selectedPosition, the chosen subcategory and its row index.
     */
    public final Function4<Category, Integer, SubCategory, Integer, Unit> onSubCategorySelected;

    public final SubcategoryViewModel viewModel;
    /** The same view model, under the name the category section reads. */
    public final SubcategoryViewModel subcategoryViewModel;
    /**
     * Null until onCreateDialog runs.
     */
    public SubcategoryDialogBinding binding;

    public SubCategoryBottomSheet(
            LiveViewModel liveViewModel, RequestManager imageLoader, final SubcategoryViewModel viewModel,
            final Function4<? super Category, ? super Integer, ? super SubCategory, ? super Integer, Unit> onSubCategorySelected
    ) {
        super();
        Intrinsics.checkNotNullParameter(liveViewModel, "liveViewModel");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
        // Both fields hold the same instance.
        this.subcategoryViewModel = viewModel;
        this.onSubCategorySelected = (Function4<Category, Integer, SubCategory, Integer, Unit>) onSubCategorySelected;
        // Adapts the adapter's three-argument click callback; super(3) gives the arity.
        class SubCategorySelectionHandler extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object item, Object position, Object selected) {
                SubCategory subCategory = (SubCategory) item;
                int index = ((Number) position).intValue();
                boolean alreadySelected = ((Boolean) selected).booleanValue();
                Intrinsics.checkNotNullParameter(subCategory, "subCategory");
                // Clicking the already selected row skips the callback but still dismisses.
                if (!alreadySelected) {
                    Function4<Category, Integer, SubCategory, Integer, Unit> onSelected = SubCategoryBottomSheet.this.onSubCategorySelected;
                    Category category = SubCategoryBottomSheet.this.currentCategory;
                    if (category == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentCategory");
                        // The helper always throws, so this throw is never reached.
                        throw null;
                    }
                    onSelected.invoke(category, Integer.valueOf(SubCategoryBottomSheet.this.selectedPosition), subCategory, Integer.valueOf(index));
                }
                // Runs for every click, whether or not the callback fired.
                SubCategoryBottomSheet.this.dismiss();
                return Unit.INSTANCE;
            }

            public SubCategorySelectionHandler() {
                super(3);
            }
        }
        adapter = new SubCategoryAdapter(liveViewModel, imageLoader, new SubCategorySelectionHandler());
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup group,
            Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // binding is only created in onCreateDialog, so reaching here before it throws uninitialized.
        SubcategoryDialogBinding subcategoryDialogBinding = this.binding;
        if (subcategoryDialogBinding != null) {
            ConstraintLayout root = subcategoryDialogBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(
            View view, Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        SubcategoryDialogBinding subcategoryDialogBinding = this.binding;
        if (subcategoryDialogBinding != null) {
            ((RecyclerView) subcategoryDialogBinding.listView).setAdapter(this.adapter);
            // lifecycleScope cancels the coroutine when the fragment is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SubcategoriesLoadCoroutineKt.showSubcategoryStates(this, continuation));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent, so the root's layout params come from the dialog.
        final View view = inflater.inflate(R.layout.dialog_sub_category, null, false);
        // choose_text is only checked for presence and is not kept in the binding.
        int missingId = R.id.choose_text;
        if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.failureText;
            TextView failureText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (failureText != null) {
                missingId = R.id.loadingProgress;
                ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
                if (loadingProgress != null) {
                    missingId = R.id.sub_category_list;
                    RecyclerView subCategoryList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                    if (subCategoryList != null) {
                        this.binding = new SubcategoryDialogBinding((ConstraintLayout) view, failureText, loadingProgress, subCategoryList, 0);
                        final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.requireContext());
                        SubcategoryDialogBinding subcategoryDialogBinding = this.binding;
                        // Just assigned above, so this branch is not taken.
                        if (subcategoryDialogBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The dialog's content view is the same root that onCreateView returns.
                        final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.setView(subcategoryDialogBinding.getRoot()).create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()\u2026ot)\n            .create()");
                        return dialog;
                    }
                }
            }
        }
        // Names the first required view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        String message = new StringBuilder("Missing required view with ID: ").append(resourceName).toString();
        throw new NullPointerException(message);
    }
}
