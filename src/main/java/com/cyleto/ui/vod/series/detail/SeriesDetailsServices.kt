/*
 * Maps ResponseService's two favourite endpoints to ChannelResult values; both share one status
 * check.
 */
package com.cyleto.ui.vod.series.detail

import com.cyleto.data.remote.model.RemoteFavoriteResponse
import com.cyleto.data.remote.network.retrofit.ResponseService
import repository.utils.returnResult
import result.ChannelResult

/** The favourite calls of the details screen, each on the address dispatchFavoriteAction builds. */
class FavoriteApi(private val service: ResponseService) {
    suspend fun addToFavorite(url: String): ChannelResult<Boolean> = call { service.addToFavorite(url) }

    suspend fun deleteFromFavorite(url: String): ChannelResult<Boolean> = call { service.deleteFromFavorite(url) }

    private suspend fun call(block: suspend () -> RemoteFavoriteResponse): ChannelResult<Boolean> = returnResult {
        val reply = block()
        // Status 1 gives Success(true); any other status, such as 0, gives a Failure carrying the
        // reply's message.
        if (reply.status == 1) ChannelResult.Success(true) else ChannelResult.Failure(reply.message)
    }
}

/**
 * A holder for FavoriteApi, passed whole into SeriesDetailsViewModel's constructor.
 */
class SeriesDetailsServices(val api: FavoriteApi)
