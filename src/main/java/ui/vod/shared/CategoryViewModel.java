/*
 * Abstract view model for a VOD category screen that publishes two read-only flows, the list UI
 * state and the rows of content. Each action passed to onAction replaces one part of the state by
 * copying the current value, and loaded items are left to subclasses through onItemsLoaded. Rows
 * given to addSeeMoreItems are filtered, each gets a trailing See More entry, and they are
 * published together with a Success state.
 */
package ui.vod.shared;

import actions.CategoryAction;

import androidx.lifecycle.ViewModel;

import app.content.ContentItem;
import app.content.ContentRow;
import app.content.EmptyVodItem;
import app.content.HomeItem;
import app.content.MovieHomeItem;

import app.ui.state.UiState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import vodstate.FocusPosition;
import vodstate.VodListUiState;

public abstract class CategoryViewModel extends ViewModel {
    /**
     * The writable flows stay inside the view model, and state and categories expose the same
     * flows to observers as read-only StateFlow views.
     */
    public final MutableStateFlow<VodListUiState> _state;
    public final StateFlow<VodListUiState> state;
    public final MutableStateFlow<List<ContentRow<ContentItem>>> _categories;
    public final StateFlow<List<ContentRow<ContentItem>>> categories;

    public CategoryViewModel() {
        VodListUiState initialState = new VodListUiState();
        MutableStateFlow<VodListUiState> stateFlow = StateFlowKt.MutableStateFlow(initialState);
        this._state = stateFlow;
        this.state = FlowKt.asStateFlow(stateFlow);

        List<ContentRow<ContentItem>> initialCategories = (List) EmptyList.INSTANCE;
        MutableStateFlow<List<ContentRow<ContentItem>>> categoriesFlow = StateFlowKt.MutableStateFlow(initialCategories);
        this._categories = categoriesFlow;
        this.categories = FlowKt.asStateFlow(categoriesFlow);
    }

    public final void addSeeMoreItems(List<ContentRow<ContentItem>> data) {
        // Only the outer list is copied. The ContentRow objects and their item lists still belong
        // to the caller, so the additions below change them in place, and a second call on the
        // same rows appends a second See More entry.
        List seeMoreCategories = CollectionsKt.toMutableList(data);

        ArrayList nonEmptyCategories = new ArrayList();
        Iterator iterator = seeMoreCategories.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Rows with no items are dropped: they get no See More entry and are not published.
            // Rows holding 5, 0 and 2 items publish two rows, of 6 and 3.
            if (!((ContentRow) next).items.isEmpty()) {
                nonEmptyCategories.add(next);
            }
        }

        ArrayList updatedCategories = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonEmptyCategories, 10));
        Iterator nonEmptyIterator = nonEmptyCategories.iterator();
        while (nonEmptyIterator.hasNext()) {
            ContentRow contentRow = (ContentRow) nonEmptyIterator.next();
            Intrinsics.checkNotNullParameter(contentRow, "<this>");

            List items = contentRow.items;
            String categoryName = contentRow.categoryName;
            String categoryLink = contentRow.categoryLink;

            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            Intrinsics.checkNotNullParameter(categoryLink, "categoryLink");

            // A fixed id marks the See More entry, and its HomeItem.AllCategory carries this row's
            // name and link.
            ContentItem seeMoreItem = new ContentItem(
                    "",
                    false,
                    "",
                    "extra_see_more_item_id",
                    "See More",
                    "",
                    null,
                    "",
                    "",
                    new HomeItem.AllCategory(categoryName, categoryLink)
            );

            items.add(seeMoreItem);
            updatedCategories.add(contentRow);
        }

        MutableStateFlow<VodListUiState> stateFlow = this._state;
        // The last argument is a mask of arguments that keep their current value. 15 is binary
        // 01111, so the first four are kept and only the UI state becomes Success, set before the
        // rows are published on the next line.
        stateFlow.setValue(VodListUiState.copy(stateFlow.getValue(), null, null, 0, null, new UiState.Success(null, 1, null), 15));
        this._categories.setValue(updatedCategories);
    }

    public final void onAction(CategoryAction action) {
        if (action instanceof CategoryAction.ItemsLoaded) {
            onItemsLoaded(((CategoryAction.ItemsLoaded) action).items);
        } else if (action instanceof CategoryAction.ItemSelected) {
            ContentItem item = ((CategoryAction.ItemSelected) action).item;
            MutableStateFlow<VodListUiState> stateFlow = this._state;
            // Mask 30 (11110) replaces only the first argument, the selected item.
            stateFlow.setValue(VodListUiState.copy(stateFlow.getValue(), item, null, 0, null, null, 30));
        } else if (action instanceof CategoryAction.ItemFocused) {
            ContentItem item = ((CategoryAction.ItemFocused) action).item;
            MutableStateFlow<VodListUiState> stateFlow = this._state;
            // Mask 29 (11101) replaces only the focused item.
            stateFlow.setValue(VodListUiState.copy(stateFlow.getValue(), null, item, 0, null, null, 29));
        } else if (action instanceof CategoryAction.PageChanged) {
            int page = ((CategoryAction.PageChanged) action).page;
            MutableStateFlow<VodListUiState> stateFlow = this._state;
            // Mask 27 (11011) replaces only the page.
            stateFlow.setValue(VodListUiState.copy(stateFlow.getValue(), null, null, page, null, null, 27));
        } else if (action instanceof CategoryAction.FocusPositionChanged) {
            MutableStateFlow<VodListUiState> stateFlow = this._state;
            // Mask 23 (10111) replaces only the focus position, so the 0 given for the page is
            // ignored.
            stateFlow.setValue(VodListUiState.copy(stateFlow.getValue(), null, null, 0, ((CategoryAction.FocusPositionChanged) action).focusPosition, null, 23));
        } else if (action instanceof CategoryAction.Reset) {
            MutableStateFlow<VodListUiState> stateFlow = this._state;
            ContentItem emptyVodItem = EmptyVodItem.instance;

            FocusPosition defaultFocus = new FocusPosition(0, 0);
            // Mask 16 (10000) replaces the first four: both items become the shared empty item,
            // the page becomes 0 and the focus becomes (0, 0), while the UI state is kept.
            stateFlow.setValue(VodListUiState.copy(stateFlow.getValue(), emptyVodItem, emptyVodItem, 0, defaultFocus, null, 16));
        }
    }

    /**
     * Called for ItemsLoaded actions, and each subclass decides what the loaded items change.
     */
    public abstract void onItemsLoaded(List<MovieHomeItem> items);
}
