/*
 * Base for view models that page through video lists: subclasses supply the state flow and the URL
 * loader, while this class builds search URLs and records search and next-page changes in the
 * shared state before starting each load.
 */
package vod.allscreen;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import app.content.VodItem;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

import search.SearchState;

public abstract class AllVodViewModel<T extends VodItem> extends ViewModel {
    public abstract StateFlow<AllVodScreenState<T>> getUiState();

    public abstract void loadUrl(String url, boolean isNextPage);

    public abstract MutableStateFlow<AllVodScreenState<T>> mutableState();

    public final void applySearch(String baseSearchUrl, SearchState searchState) {
        Intrinsics.checkNotNullParameter(baseSearchUrl, "baseSearchUrl");
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        // appendQueryParameter encodes each value, and any parameters already on the base URL stay
        // in place.
        String searchUrl = Uri.parse(baseSearchUrl).buildUpon().appendQueryParameter("search", searchState.query).appendQueryParameter("language", searchState.language.value).appendQueryParameter("genre", searchState.genre.value).build().toString();
        Intrinsics.checkNotNullExpressionValue(searchUrl, "parse(url)\n            .\u2026)\n            .toString()");
        MutableStateFlow<AllVodScreenState<T>> mutableState = mutableState();
        // Retry until the state update is applied without a concurrent change.
        while (true) {
            AllVodScreenState<T> value = mutableState.getValue();
            AllVodScreenState<T> allVodScreenState = value;
            // Mask 31 keeps every field but searchState; compareAndSet retries if another update
            // landed between the read and the write, so no concurrent change is lost.
            if (mutableState.compareAndSet(value, AllVodScreenState.copy$default(allVodScreenState, null, null, null, null, false, searchState, 31))) {
                // The load starts only after the new search state is stored, with isNextPage
                // false.
                loadUrl(searchUrl, false);
                return;
            }
        }
    }

    // Always searches with a fresh default search state.
    public static void applySearch$default(AllVodViewModel viewModel, String baseSearchUrl, SearchState searchState, int mask, Object obj) {
        viewModel.applySearch(baseSearchUrl, new SearchState());
    }

    public final void loadNextPage(String nextPageUrl) {
        Intrinsics.checkNotNullParameter(nextPageUrl, "nextPageUrl");
        // An empty URL means there is no further page, so nothing is loaded and the state stays
        // unchanged.
        if (nextPageUrl.length() > 0) {
            MutableStateFlow<AllVodScreenState<T>> mutableState = mutableState();
            while (true) {
                AllVodScreenState<T> value = mutableState.getValue();
                // Mask 47 changes only isLoadingNextPage, which is set to true before the load
                // starts.
                if (mutableState.compareAndSet(value, AllVodScreenState.copy$default(value, null, null, null, null, true, null, 47))) {
                    break;
                }
            }
            loadUrl(nextPageUrl, true);
        }
    }
}
