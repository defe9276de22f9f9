package com.cyleto.data.remote.network.retrofit

import com.cyleto.data.remote.RemoteResponse
import com.cyleto.data.remote.model.RemoteFavoriteResponse
import com.cyleto.data.remote.model.live.RemoteSubCategory
import com.cyleto.data.remote.model.live.time_shift.RemoteTime
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Every call takes its complete address as url.
 */
interface ResponseService {
    @GET
    suspend fun getResponse(@Url url: String): RemoteResponse

    @GET
    suspend fun getSeriesResponse(@Url url: String): JsonObject

    @GET
    suspend fun getSeriesDetails(@Url url: String): JsonObject

    @GET
    suspend fun getSeriesSeasonsResponse(@Url url: String): JsonObject

    @GET
    suspend fun getMovieResponse(@Url url: String): JsonObject

    @GET
    suspend fun getMovieDetails(@Url url: String): JsonObject

    @GET
    suspend fun getTime(@Url url: String): RemoteTime

    @GET
    suspend fun getHostUpdate(@Url url: String): Response<ResponseBody>

    @GET
    suspend fun getChannelsResponse(@Url url: String): Response<JsonArray>

    @GET
    suspend fun getSubCategoryList(@Url url: String): List<RemoteSubCategory>

    /**
     * Adding and deleting favorites use the same annotation as the read calls, so only the url
     * tells them apart.
     */
    @GET
    suspend fun addToFavorite(@Url url: String): RemoteFavoriteResponse

    @GET
    suspend fun deleteFromFavorite(@Url url: String): RemoteFavoriteResponse
}
