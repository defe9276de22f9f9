/*
 * Immutable screen state for a paged list of video items: the loaded items, the category title,
 * the next-page URL, a UI event state, whether a next page is loading, and the active search
 * filters. Updates are made with copy$default, which takes new values plus a bit mask of the
 * fields to keep from the old state. Value equality over all six fields lets state holders tell a
 * real change from an identical copy.
 */
package vod.allscreen;

import kotlin.collections.EmptyList;
import app.content.VodItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.state.UiState;
import kotlin.jvm.internal.Intrinsics;
import search.SearchState;

import java.util.List;
import java.util.Objects;

public final class AllVodScreenState<T extends VodItem> {
    public final String categoryName;
    public final UiState event;
    public final boolean isLoadingNextPage;
    public final List<T> items;
    public final String nextPage;
    public final SearchState searchState;

    /**
     * Passes mask 63, all six bits set, so every field takes its default: an empty list, empty
     * strings, Loading and a new search state.
     */
    public AllVodScreenState() {
        this(null, null, null, null, false, null, 63, null);
    }

    /**
     * No argument may be null; an empty nextPage string makes loadNextPage do nothing.
     */
    public AllVodScreenState(List<? extends T> items, String categoryName, String nextPage, UiState event, boolean isLoadingNextPage, SearchState searchState) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(nextPage, "nextPage");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        this.items = (List<T>) items;
        this.categoryName = categoryName;
        this.nextPage = nextPage;
        this.event = event;
        this.isLoadingNextPage = isLoadingNextPage;
        this.searchState = searchState;
    }

    // Always builds the default state, whatever arguments are passed.
    public AllVodScreenState(List items, String categoryName, String nextPage, UiState event, boolean isLoadingNextPage, SearchState searchState, int mask, DefaultConstructorMarker marker) {
        this(EmptyList.INSTANCE, "", "", UiState.Loading.INSTANCE, false, new SearchState());
    }

    /**
     * Each set bit keeps that field from state instead of the argument: 1 items, 2 categoryName, 4
     * nextPage, 8 event, 16 isLoadingNextPage, 32 searchState. For example, mask 47 (1+2+4+8+32)
     * keeps everything but bit 16, so only the passed isLoadingNextPage changes, and mask 31
     * replaces only searchState.
     */
    public static AllVodScreenState copy$default(AllVodScreenState state, List items, String categoryName, String nextPage, UiState event, boolean isLoadingNextPage, SearchState searchState, int mask) {
        if ((mask & 1) != 0) {
            items = state.items;
        }
        if ((mask & 2) != 0) {
            categoryName = state.categoryName;
        }
        String newCategoryName = categoryName;
        if ((mask & 4) != 0) {
            nextPage = state.nextPage;
        }
        String newNextPage = nextPage;
        if ((mask & 8) != 0) {
            event = state.event;
        }
        UiState newEvent = event;
        if ((mask & 16) != 0) {
            isLoadingNextPage = state.isLoadingNextPage;
        }
        boolean newIsLoadingNextPage = isLoadingNextPage;
        if ((mask & 32) != 0) {
            searchState = state.searchState;
        }
        // The null checks run after masking, so a null argument is fine wherever its bit is set.
        Objects.requireNonNull(state);
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(newCategoryName, "categoryName");
        Intrinsics.checkNotNullParameter(newNextPage, "nextPage");
        Intrinsics.checkNotNullParameter(newEvent, "event");
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        return new AllVodScreenState(items, newCategoryName, newNextPage, newEvent, newIsLoadingNextPage, searchState);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllVodScreenState)) {
            return false;
        }
        AllVodScreenState other = (AllVodScreenState) obj;
        // Two states are equal only when all six fields match; items are compared with
        // List.equals, so element order matters.
        if (!Intrinsics.areEqual(this.items, other.items) || !Intrinsics.areEqual(this.categoryName, other.categoryName) || !Intrinsics.areEqual(this.nextPage, other.nextPage) || !Intrinsics.areEqual(this.event, other.event) || this.isLoadingNextPage != other.isLoadingNextPage || !Intrinsics.areEqual(this.searchState, other.searchState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines every field that equals compares, so equal states always give equal hash codes.
        return this.searchState.hashCode() + ((((this.event.hashCode() + (this.nextPage.hashCode() + (this.categoryName.hashCode() + this.items.hashCode() * 31) * 31) * 31) * 31) + (this.isLoadingNextPage ? 1 : 0)) * 31);
    }

    public final String toString() {
        // Lists every field by name, in declaration order, for logging.
        StringBuilder builder = new StringBuilder("AllVodScreenState(items=");
        builder.append(this.items);
        builder.append(", categoryName=");
        builder.append(this.categoryName);
        builder.append(", nextPage=");
        builder.append(this.nextPage);
        builder.append(", event=");
        builder.append(this.event);
        builder.append(", isLoadingNextPage=");
        builder.append(this.isLoadingNextPage);
        builder.append(", searchState=");
        builder.append(this.searchState);
        builder.append(')');
        return builder.toString();
    }
}
