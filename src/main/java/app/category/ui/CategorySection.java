/*
 * Wires up the live screen's category list. It builds a CategoryAdapter, a code dialog and a
 * subcategory bottom sheet, sets the adapter on categoryList, and starts two collectors in the
 * given scope. A click goes through CategoryClickedAction, which either opens the code dialog for
 * one id, opens the subcategory sheet for categories of type 1, or sends Reload and then
 * SelectCategory to the live view model. The dialog and the sheet report back through
 * CodeAcceptedAction and SubCategorySelectedAction, so a choice made on any of the three paths
 * reaches the live view model as events.
 */
package app.category.ui;

import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentManager;

import app.decryption.DecryptorConstantsKt;
import kotlin.jvm.functions.Function2;
import app.functional.Function3;
import kotlin.jvm.functions.Function4;
import app.live.events.CategoryEvent;
import app.subcategory.SubCategoryBottomSheet;
import app.ui.state.UiState;

import state.ChannelListResponse;

import com.bumptech.glide.RequestManager;
import com.cyleto.ui.live.LiveViewModel;
import com.cyleto.ui.viewmodels.live.subcategory.SubcategoryViewModel;
import com.cyleto.ui.viewmodels.main.MainViewModel;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import databinding.FragmentLiveBinding;

import app.ui.codeinput.CodeInputDialogFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;


import kotlinx.coroutines.BuildersKt;

import loading.LoadSubcategoriesBlock;

import model.Category;
import model.SubCategory;

import sections.Section;
import kotlin.jvm.internal.Lambda;

public final class CategorySection extends Section {

    public final LiveViewModel liveViewModel;

    public final MainViewModel mainViewModel;

    public final FragmentLiveBinding binding;

    public final CoroutineScope scope;

    public final FragmentManager fragmentManager;

    public final CodeInputDialogFragment codeInputDialog;

    public final SubCategoryBottomSheet subCategorySheet;

    public final CategoryAdapter categoryAdapter;

    /**
     * fragmentLiveBinding, coroutineScope, requestManager and fragmentManager are not null-checked
     * here; fragmentLiveBinding is dereferenced straight away when the adapter is set.
     */
    public CategorySection(LiveViewModel liveViewModel, MainViewModel mainViewModel, FragmentLiveBinding fragmentLiveBinding, SubcategoryViewModel subcategoryViewModel, CoroutineScope coroutineScope, RequestManager requestManager, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(liveViewModel, "liveViewModel");
        Intrinsics.checkNotNullParameter(mainViewModel, "mainViewModel");
        Intrinsics.checkNotNullParameter(subcategoryViewModel, "subcategoryViewModel");
        this.liveViewModel = liveViewModel;
        this.mainViewModel = mainViewModel;
        this.binding = fragmentLiveBinding;
        this.scope = coroutineScope;
        this.fragmentManager = fragmentManager;
        // The dialog and the sheet are created once per section and reused on every click; their
        // category and position fields are overwritten before each show.
        this.codeInputDialog = new CodeInputDialogFragment(new CodeAcceptedAction());
        this.subCategorySheet = new SubCategoryBottomSheet(liveViewModel, requestManager, subcategoryViewModel, new SubCategorySelectedAction());
        this.categoryAdapter = new CategoryAdapter(liveViewModel, requestManager, new CategoryClickedAction());
        fragmentLiveBinding.categoryList.setAdapter(this.categoryAdapter);
        // Both collectors are launched with default start in the supplied scope, so they are
        // cancelled along with that scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoriesCollector(this));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionCollector(this));
    }

    /**
     * Receives a category and its position from the code dialog, and sends Reload before
     * SelectCategory, the same order as a plain click.
     */
    public final class CodeAcceptedAction extends Lambda<Unit> implements Function2<Category, Integer, Unit> {
        public CodeAcceptedAction() {
            super(2);
        }

        @Override
        public final Unit invoke(Category category, Integer position) {
            // Unboxing throws NullPointerException on a null position before the category check
            // runs.
            int index = position.intValue();
            Intrinsics.checkNotNullParameter(category, "category");
            CategorySection categorySection = CategorySection.this;
            categorySection.liveViewModel.handleEvent(CategoryEvent.Reload.INSTANCE);
            categorySection.liveViewModel.handleEvent(new CategoryEvent.SelectCategory(category, index));
            return Unit.INSTANCE;
        }
    }

    /**
     * Called with the chosen subcategory. Only subCategory is null-checked; category goes into
     * SelectSubCategory as given. Here it is sent before Reload, which is the reverse of
     * category selection.
     */
    public final class SubCategorySelectedAction extends Lambda<Unit> implements Function4<Category, Integer, SubCategory, Integer, Unit> {
        public SubCategorySelectedAction() {
            super(4);
        }

        @Override
        public final Unit invoke(Category category, Integer categoryPosition, SubCategory subCategory, Integer subCategoryPosition) {
            // Both positions are unboxed first, so a null position throws before subCategory is
            // checked.
            int categoryIndex = categoryPosition.intValue();
            int subCategoryIndex = subCategoryPosition.intValue();
            Intrinsics.checkNotNullParameter(subCategory, "subCategory");
            CategorySection.this.liveViewModel.handleEvent(new CategoryEvent.SelectSubCategory(new Pair<>(category, Integer.valueOf(categoryIndex)), new Pair<>(subCategory, Integer.valueOf(subCategoryIndex))));
            CategorySection.this.liveViewModel.handleEvent(CategoryEvent.Reload.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    /**
     * The three checks run in order. A type 1 category opens the sheet whether or not it is
     * selected, and a selected category of any other type does nothing. Id 12345 gets the code
     * dialog only while it is not selected; once selected, it follows the later paths.
     */
    public final class CategoryClickedAction extends Lambda<Unit> implements Function3<Category, Integer, Boolean, Unit> {
        public CategoryClickedAction() {
            super(3);
        }

        @Override
        public final Unit invoke(Category category, Integer position, Boolean selected) {
            String decrypted;
            int index = position.intValue();
            boolean isSelected = selected.booleanValue();
            Intrinsics.checkNotNullParameter(category, "category");
            if (category.id == 12345 && !isSelected) {
                // this category asks for a code before it is opened
                CategorySection categorySection = CategorySection.this;
                CodeInputDialogFragment dialog = categorySection.codeInputDialog;
                FragmentManager manager = categorySection.fragmentManager;
                Objects.requireNonNull(dialog);
                Intrinsics.checkNotNullParameter(manager, "fragmentManager");
                // Position and category are stored on the dialog before showDialog, so they
                // describe this click when the dialog appears.
                dialog.selectedPosition = index;
                dialog.currentCategory = category;
                dialog.showDialog(manager);
            } else if (category.type == 1) {
                // This decrypt runs on every type 1 click, even when the cached subcategories are
                // reused below. The main view model's scope value must be a ChannelListResponse,
                // or the cast throws.
                decrypted = DecryptorConstantsKt.getDecryptor().decrypt(((ChannelListResponse) CategorySection.this.mainViewModel.getScope().getValue()).getResponse().subCategoryV2);
                CategorySection categorySection = CategorySection.this;
                SubCategoryBottomSheet sheet = categorySection.subCategorySheet;
                FragmentManager manager = categorySection.fragmentManager;
                Objects.requireNonNull(sheet);
                Intrinsics.checkNotNullParameter(manager, "fragmentManager");
                sheet.currentCategory = category;
                sheet.selectedPosition = index;
                SubcategoryViewModel viewModel = sheet.subcategoryViewModel;
                int categoryId = category.id;
                Objects.requireNonNull(viewModel);
                // reload unless this category's subcategories are already loaded
                if (((Number) viewModel.categoryId.getValue()).intValue() != categoryId || !(viewModel.state.getValue() instanceof UiState.Success)) {
                    // The compareAndSet loop sets Loading atomically and retries only if another
                    // writer changed the state between the read and the set.
                    MutableStateFlow mutableState = viewModel.mutableState;
                    Object current;
                    do {
                        current = mutableState.getValue();
                    } while (!mutableState.compareAndSet(current, UiState.Loading.INSTANCE));
                    // The load runs in the view model's own scope, so it outlives this click; it
                    // receives the decrypted text and the category id.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSubcategoriesBlock(decrypted, categoryId, viewModel));
                }
                // The sheet is shown without waiting for the load to finish.
                sheet.showDialog(manager);
            } else if (!isSelected) {
                // Reload goes first, then SelectCategory, matching CodeAcceptedAction.
                CategorySection.this.liveViewModel.handleEvent(CategoryEvent.Reload.INSTANCE);
                CategorySection.this.liveViewModel.handleEvent(new CategoryEvent.SelectCategory(category, index));
            }
            return Unit.INSTANCE;
        }
    }
}
