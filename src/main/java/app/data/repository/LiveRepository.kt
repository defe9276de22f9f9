/*
 * Serves channel lists to the live screens. getChannels fetches a category's JSON, keeps the
 * parsed list in an in-memory map keyed by category id, and hands out copies. A saved order is
 * stored as a comma-separated id string under a categoryId_subCategoryId key; it sorts both
 * fetched and filtered lists, and swapChannels rewrites it. Favourite calls update the cached
 * channels once the server confirms.
 */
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

    /**
     * Orders live in a private shared-preferences file, so they survive restarts until
     * resetChannelOrders clears it.
     */
    private val orders = context.getSharedPreferences("live_channel_order", Context.MODE_PRIVATE)
    private val cache = HashMap<Int, List<Channel>>()

    override suspend fun getChannels(category: Category): ChannelResult<List<Channel>> = returnResult {
        // A cache hit skips the network, and the copy keeps callers from changing the cached list.
        cache[category.id]?.let { return@returnResult ChannelResult.Success(ArrayList(it)) }
        val response = service.getChannelsResponse(category.download)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            // A failed status or an empty body becomes a Failure carrying the HTTP code, for
            // example (404), and nothing is cached.
            ChannelResult.Failure("Failed to get channels (${response.code()})")
        } else {
            val channels = Gson().fromJson(body, Array<RemoteChannel>::class.java)
                .map { RemoteChannelKt.asDomainModel(it, category.id) }
            // -1 stands for the whole category in the key, so category 12's order is read from
            // 12_-1.
            val ordered = ordered(channels, key(category.id, -1))
            cache[category.id] = ordered
            ChannelResult.Success(ArrayList(ordered))
        }
    }

    override fun filterChannels(
        channels: List<*>,
        categoryId: Int,
        subCategory: SubCategory?,
        type: String,
        favoritesOnly: Boolean
    ): List<Channel> {
        val key = key(categoryId, subCategory?.id ?: -1)
        // A channel is kept only if it matches the sub-category's language, the type and the
        // favourite flag. The channel type is uppercased before comparing, so only "ALL" or an
        // uppercase type can match.
        val items = channels.filterIsInstance<Channel>().filter { channel ->
            (subCategory == null || channel.language == subCategory.languageId) &&
                (type == "ALL" || channel.type.uppercase() == type) &&
                (!favoritesOnly || channel.favorite)
        }
        return ordered(items, key)
    }

    override fun searchChannels(channels: List<*>, query: String, sortByName: Boolean): List<Channel> {
        // The query is trimmed and matched case-insensitively anywhere in the name, so a blank
        // query keeps every channel. Sorting by lowercase name is stable, so equal names keep
        // their input order.
        val found = channels.filterIsInstance<Channel>().filter { it.name.contains(query.trim(), ignoreCase = true) }
        return if (sortByName) found.sortedBy { it.name.lowercase() } else found
    }

    override suspend fun addFavorite(channelId: Int, url: String) = favorite(channelId, true) {
        service.addToFavorite(url)
    }

    override suspend fun removeFavorite(channelId: Int, url: String) = favorite(channelId, false) {
        service.deleteFromFavorite(url)
    }

    /** Swaps the selected channel with the target channel in the stored order of its list. */
    override fun swapChannels(
        channelId: Int,
        fromPosition: Int,
        categoryId: Int,
        subCategoryId: Int?,
        targetChannelId: Int,
        toPosition: Int
    ): Boolean {
        val key = key(categoryId, subCategoryId ?: -1)
        // Ids come from the saved order of this list, or else from the cached category list. With
        // neither, nothing is saved and false is returned.
        val ids = (stored(key) ?: cache[categoryId]?.map { it.id })?.toMutableList()
            ?: return false
        val from = ids.indexOf(channelId)
        val to = ids.indexOf(targetChannelId)
        if (from < 0 || to < 0) return false
        // Example: with 5,7,9 saved, swapping 5 with 9 stores 9,7,5.
        java.util.Collections.swap(ids, from, to)
        orders.edit().putString(key, ids.joinToString(",")).apply()
        // Only the whole-category order is mirrored into the cache; sub-category orders take
        // effect when filterChannels runs.
        if (subCategoryId == null || subCategoryId == -1) cache[categoryId]?.let { cache[categoryId] = ordered(it, key) }
        return true
    }

    /** Resets every stored channel order. */
    override suspend fun resetChannelOrders(): ChannelResult<Boolean> {
        // Clearing the cache as well makes the next getChannels refetch, so lists come back in
        // server order.
        orders.edit().clear().apply()
        clearCache()
        return ChannelResult.Success(true)
    }

    override suspend fun getSubCategories(url: String): ChannelResult<List<SubCategory>> = returnResult {
        ChannelResult.Success(RemoteSubCategoryKt.asDomainModelList(service.getSubCategoryList(url)))
    }

    override fun clearCache() {
        cache.clear()
    }

    private suspend fun favorite(
        channelId: Int,
        add: Boolean,
        call: suspend () -> com.cyleto.data.remote.model.RemoteFavoriteResponse
    ): ChannelResult<FavoriteResponse> = returnResult {
        val reply = call().asDomainModel()
        // Any status other than 1 becomes a Failure with the server's message and leaves the cache
        // untouched.
        if (reply.status != 1) {
            ChannelResult.Failure(reply.message)
        } else {
            // The flag is set on every cached channel with that id, in any category, so later
            // lists show it without a refetch.
            cache.values.forEach { list -> list.filter { it.id == channelId }.forEach { it.favorite = add } }
            ChannelResult.Success(reply)
        }
    }

    private fun key(categoryId: Int, subCategoryId: Int) = "${categoryId}_$subCategoryId"

    /**
     * Parts that are not integers are dropped, so an empty saved string reads as an empty list,
     * not null.
     */
    private fun stored(key: String) =
        orders.getString(key, null)?.split(',')?.mapNotNull { it.toIntOrNull() }

    private fun ordered(channels: List<Channel>, key: String): List<Channel> {
        val ids = stored(key) ?: return channels
        // Channels missing from the saved order sort last and keep their relative order. Example:
        // with 9,5 saved, channels 5,7,9 come out as 9,5,7.
        return channels.sortedBy { ids.indexOf(it.id).let { i -> if (i < 0) Int.MAX_VALUE else i } }
    }
}
