/*
 * Channel content operations: loading channels and sub-categories, adding and removing favorites,
 * reordering or resetting channel order, searching and filtering a channel list, and clearing the
 * cache. Methods taking a Continuation are Kotlin suspend functions whose results come back
 * wrapped in ChannelResult.
 */
package app.data.api;

import kotlin.coroutines.Continuation;

import api.response.FavoriteResponse;

import model.Category;
import model.Channel;
import model.SubCategory;

import java.util.List;

import result.ChannelResult;

public interface ContentApi {
    Object searchChannels(List channels, String query, boolean sortByName);

    Object getChannels(Category category, Continuation<? super ChannelResult<List<Channel>>> continuation);

    /**
     * subCategoryId is boxed, so a caller may pass null for it.
     */
    Object swapChannels(int channelId, int fromPosition, int categoryId, Integer subCategoryId, int targetChannelId, int toPosition);

    Object removeFavorite(int channelId, String url, Continuation<? super ChannelResult<FavoriteResponse>> continuation);

    Object resetChannelOrders(Continuation<? super ChannelResult<Boolean>> continuation);

    Object addFavorite(int channelId, String url, Continuation<? super ChannelResult<FavoriteResponse>> continuation);

    Object filterChannels(List channels, int categoryId, SubCategory subCategory, String type, boolean favoritesOnly);

    Object getSubCategories(String url, Continuation<? super ChannelResult<List<SubCategory>>> continuation);

    void clearCache();
}
