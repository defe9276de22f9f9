package app.data.api;

import kotlin.coroutines.Continuation;

import api.response.FavoriteResponse;

import model.Category;
import model.Channel;
import model.SubCategory;

import java.util.List;

import result.ChannelResult;

/**
 * Every call returns a bare Object, so callers must cast it. The Continuation parameters name the
 * ChannelResult payload each call delivers.
 */
public interface ContentApi {
    Object getSearchResults(List searchable, String query, boolean daily24);

    Object getCategories(Category content, Continuation<? super ChannelResult<List<Channel>>> continuation);

    Object getPagedMovies(int start, int maxResults, int pageSize, Integer sortOrder, int genreIds, int contentType);

    Object getMovieDetails(int id, String baseUrl, Continuation<? super ChannelResult<FavoriteResponse>> continuation);

    Object isLoggedIn(Continuation<? super ChannelResult<Boolean>> continuation);

    Object getSeriesDetails(int id, String baseUrl, Continuation<? super ChannelResult<FavoriteResponse>> continuation);

    Object getFilteredItems(List list, int maxItems, SubCategory current, String strFilters, boolean includeAll);

    Object searchItems(String str, Continuation<? super ChannelResult<List<SubCategory>>> continuation);

    void clearCache();
}
