package ui.vod.shared;

import actions.CategoryAction;

import androidx.lifecycle.ViewModel;

import app.content.ContentItem;
import app.content.ContentRow;
import app.content.EmptyVodItem;
import app.content.HomeItem;
import app.content.MovieHomeItem;

import app.ui.state.UiState;

import checks.Preconditions;

import collections.EmptyList;
import collections.Iterables;
import collections.MutableLists;

import flow.MutableStateFlow;
import flow.ReadonlyStateFlow;
import flow.StateFlowImpl;

import flowops.FlowConversions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stateflow.StateFlows;

import vodstate.FocusPosition;
import vodstate.VodListUiState;

/**
 * Holds the list UI state and the category rows, and exposes both only as read-only flows.
 * Subclasses decide what to do with newly loaded items.
 */
public abstract class CategoryViewModel extends ViewModel {
    public final StateFlowImpl _state;
    public final ReadonlyStateFlow state;
    public final StateFlowImpl _categories;
    public final ReadonlyStateFlow categories;

    public CategoryViewModel() {
        VodListUiState initialState = new VodListUiState(null, null, 0, null, null, 31, null);
        MutableStateFlow _state = StateFlows.mutableStateFlow(initialState);
        StateFlowImpl stateFlow = (StateFlowImpl) _state;
        this._state = stateFlow;
        this.state = (ReadonlyStateFlow) FlowConversions.asStateFlow(stateFlow);

        EmptyList initialCategories = EmptyList.instance;
        MutableStateFlow _categories = StateFlows.mutableStateFlow(initialCategories);
        StateFlowImpl categoriesFlow = (StateFlowImpl) _categories;
        this._categories = categoriesFlow;
        this.categories = (ReadonlyStateFlow) FlowConversions.asStateFlow(categoriesFlow);
    }

    /**
     * Drops rows with no items and appends a See More item to each row that is kept. The append
     * goes into the row's own items list, which must be mutable. The caller's rows change too, and
     * a second call adds a second See More item.
     */
    public final void addSeeMoreItems(List<ContentRow<ContentItem>> data) {
        List seeMoreCategories = MutableLists.toMutableList(data);

        ArrayList categoriesWitSeeMoreItems = new ArrayList();
        Iterator iterator = ((ArrayList) seeMoreCategories).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!((ContentRow) next).items.isEmpty()) {
                categoriesWitSeeMoreItems.add(next);
            }
        }

        ArrayList updatedCategories = new ArrayList(Iterables.sizeOrDefault(categoriesWitSeeMoreItems));
        Iterator iterator2 = categoriesWitSeeMoreItems.iterator();
        while (iterator2.hasNext()) {
            ContentRow contentRow = (ContentRow) iterator2.next();
            Preconditions.checkNotNullParameter(contentRow, "<this>");

            List items = contentRow.items;
            String categoryName = contentRow.categoryName;
            String categoryLink = contentRow.categoryLink;

            ContentItem emptyVodItem = EmptyVodItem.instance;

            Preconditions.checkNotNullParameter(categoryName, "categoryName");
            Preconditions.checkNotNullParameter(categoryLink, "categoryLink");

            // Every row gets the same fixed id, so the id marks the item kind rather than a single
            // item. The AllCategory points back to this row's name and link.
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

        StateFlowImpl stateFlow = this._state;
        // Marks the state Success first, then publishes the rows.
        stateFlow.setValue(VodListUiState.copy((VodListUiState) stateFlow.getValue(), null, null, 0, null, new UiState.Success(null, 1, null), 15));
        this._categories.setValue(updatedCategories);
    }

    /**
     * Actions that match no branch are ignored. ItemsLoaded is handed to the subclass.
     */
    public final void onAction(CategoryAction action) {
        if (action instanceof CategoryAction.ItemsLoaded) {
            onItemsLoaded(((CategoryAction.ItemsLoaded) action).items);
        } else if (action instanceof CategoryAction.ItemSelected) {
            ContentItem item = ((CategoryAction.ItemSelected) action).item;
            StateFlowImpl stateFlow = this._state;
            // The trailing int is a mask. 30 is binary 11110, which leaves only bit 0 clear, and
            // the first slot is the one value passed here. Each branch below clears only the bit
            // of the value it passes.
            stateFlow.setValue(VodListUiState.copy((VodListUiState) stateFlow.getValue(), item, null, 0, null, null, 30));
        } else if (action instanceof CategoryAction.ItemFocused) {
            ContentItem item = ((CategoryAction.ItemFocused) action).item;
            StateFlowImpl stateFlow = this._state;
            stateFlow.setValue(VodListUiState.copy((VodListUiState) stateFlow.getValue(), null, item, 0, null, null, 29));
        } else if (action instanceof CategoryAction.PageChanged) {
            int page = ((CategoryAction.PageChanged) action).page;
            StateFlowImpl stateFlow = this._state;
            stateFlow.setValue(VodListUiState.copy((VodListUiState) stateFlow.getValue(), null, null, page, null, null, 27));
        } else if (action instanceof CategoryAction.FilterChanged) {
            StateFlowImpl stateFlow = this._state;
            stateFlow.setValue(VodListUiState.copy((VodListUiState) stateFlow.getValue(), null, null, 0, ((CategoryAction.FilterChanged) action).query, null, 23));
        } else if (action instanceof CategoryAction.Reset) {
            StateFlowImpl stateFlow = this._state;
            ContentItem emptyVodItem = EmptyVodItem.instance;

            FocusPosition defaultFocus = new FocusPosition(0, 0);
            // Mask 16 is binary 10000, so the first four slots are replaced. Both items become
            // EmptyVodItem, the page becomes 0 and focus returns to (0, 0).
            stateFlow.setValue(VodListUiState.copy((VodListUiState) stateFlow.getValue(), emptyVodItem, emptyVodItem, 0, defaultFocus, null, 16));
        }
    }

    public abstract void onItemsLoaded(List<MovieHomeItem> items);
}
