package app.data.api

import api.response.FavoriteResponse
import model.Category
import model.Channel
import model.SubCategory
import result.ChannelResult

/**
 * The live repository. The method names do not tell their use; the callers do:
 * getCategories = channels of a category, getSeriesDetails / getMovieDetails = add / delete a
 * favourite channel, getPagedMovies = change the channel order, isLoggedIn = reset the channel
 * order, getFilteredItems = local filter, getSearchResults = local search, searchItems =
 * sub-categories from a url.
 */
interface ContentApi {
    fun getSearchResults(searchable: List<Channel>, query: String, daily24: Boolean): List<Channel>

    suspend fun getCategories(content: Category): ChannelResult<List<Channel>>

    suspend fun getPagedMovies(
        categoryId: Int,
        currentFirstVisibleItem: Int,
        index1: Int,
        index2: Int?,
        index3: Int,
        index4: Int
    ): Boolean

    suspend fun getMovieDetails(id: Int, baseUrl: String): ChannelResult<FavoriteResponse>

    suspend fun isLoggedIn(): ChannelResult<Boolean>

    suspend fun getSeriesDetails(id: Int, baseUrl: String): ChannelResult<FavoriteResponse>

    fun getFilteredItems(
        list: List<Channel>,
        maxItems: Int,
        current: SubCategory?,
        strFilters: String,
        includeAll: Boolean
    ): List<Channel>

    suspend fun searchItems(str: String): ChannelResult<List<SubCategory>>

    fun clearCache()
}
