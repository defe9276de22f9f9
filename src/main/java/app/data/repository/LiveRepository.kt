package app.data.repository

import android.content.Context
import api.response.FavoriteResponse
import app.data.api.ContentApi
import com.cyleto.data.remote.model.live.RemoteChannel
import com.cyleto.data.remote.model.live.RemoteChannelKt
import com.cyleto.data.remote.model.live.RemoteSubCategoryKt
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.google.gson.Gson
import model.Category
import model.Channel
import model.SubCategory
import repository.utils.returnResult
import result.ChannelResult

/**
 * The live repository: channels of a category (cached per category), the local filter and search,
 * favourites through the favourite url, and the user's own channel order, kept on the device per
 * category and sub-category as a list of channel ids.
 */
class LiveRepository(
    private val service: ResponseService,
    context: Context
) : ContentApi {

    private val orders = context.getSharedPreferences("live_channel_order", Context.MODE_PRIVATE)
    private val cache = HashMap<Int, List<Channel>>()

    override suspend fun getCategories(content: Category): ChannelResult<List<Channel>> = returnResult {
        cache[content.id]?.let { return@returnResult ChannelResult.Success(ArrayList(it)) }
        val response = service.getChannelsResponse(content.download)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            ChannelResult.Failure("Failed to get channels (${response.code()})")
        } else {
            val channels = Gson().fromJson(body, Array<RemoteChannel>::class.java)
                .map { RemoteChannelKt.asDomainModel(it, content.id) }
            val ordered = ordered(channels, key(content.id, -1))
            cache[content.id] = ordered
            ChannelResult.Success(ArrayList(ordered))
        }
    }

    override fun getFilteredItems(
        list: List<*>,
        maxItems: Int,
        current: SubCategory?,
        strFilters: String,
        includeAll: Boolean
    ): List<Channel> {
        val key = key(maxItems, current?.id ?: -1)
        val items = list.filterIsInstance<Channel>().filter { channel ->
            (current == null || channel.language == current.languageId) &&
                (strFilters == "ALL" || channel.type.uppercase() == strFilters) &&
                (!includeAll || channel.favorite)
        }
        return ordered(items, key)
    }

    override fun getSearchResults(searchable: List<*>, query: String, daily24: Boolean): List<Channel> {
        val found = searchable.filterIsInstance<Channel>().filter { it.name.contains(query.trim(), ignoreCase = true) }
        return if (daily24) found.sortedBy { it.name.lowercase() } else found
    }

    override suspend fun getSeriesDetails(id: Int, baseUrl: String) = favorite(id, true) {
        service.addToFavorite(baseUrl)
    }

    override suspend fun getMovieDetails(id: Int, baseUrl: String) = favorite(id, false) {
        service.deleteFromFavorite(baseUrl)
    }

    /** Swaps the selected channel with the target channel in the stored order of its list. */
    override fun getPagedMovies(
        categoryId: Int,
        currentFirstVisibleItem: Int,
        index1: Int,
        index2: Int?,
        index3: Int,
        index4: Int
    ): Boolean {
        val key = key(index1, index2 ?: -1)
        val ids = (stored(key) ?: cache[index1]?.map { it.id })?.toMutableList()
            ?: return false
        val from = ids.indexOf(categoryId)
        val to = ids.indexOf(index3)
        if (from < 0 || to < 0) return false
        java.util.Collections.swap(ids, from, to)
        orders.edit().putString(key, ids.joinToString(",")).apply()
        if (index2 == null || index2 == -1) cache[index1]?.let { cache[index1] = ordered(it, key) }
        return true
    }

    /** Resets every stored channel order. */
    override suspend fun isLoggedIn(): ChannelResult<Boolean> {
        orders.edit().clear().apply()
        clearCache()
        return ChannelResult.Success(true)
    }

    override suspend fun searchItems(str: String): ChannelResult<List<SubCategory>> = returnResult {
        ChannelResult.Success(RemoteSubCategoryKt.asDomainModelList(service.getSubCategoryList(str)))
    }

    override fun clearCache() {
        cache.clear()
    }

    private suspend fun favorite(
        id: Int,
        add: Boolean,
        call: suspend () -> com.cyleto.data.remote.model.RemoteFavoriteResponse
    ): ChannelResult<FavoriteResponse> = returnResult {
        val reply = call().asDomainModel()
        if (reply.status != 1) {
            ChannelResult.Failure(reply.message)
        } else {
            cache.values.forEach { list -> list.filter { it.id == id }.forEach { it.favorite = add } }
            ChannelResult.Success(reply)
        }
    }

    private fun key(categoryId: Int, subCategoryId: Int) = "${categoryId}_$subCategoryId"

    private fun stored(key: String) =
        orders.getString(key, null)?.split(',')?.mapNotNull { it.toIntOrNull() }

    private fun ordered(channels: List<Channel>, key: String): List<Channel> {
        val ids = stored(key) ?: return channels
        return channels.sortedBy { ids.indexOf(it.id).let { i -> if (i < 0) Int.MAX_VALUE else i } }
    }
}
