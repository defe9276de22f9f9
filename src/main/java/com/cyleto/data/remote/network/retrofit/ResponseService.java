/*
 * Declares the Retrofit GET calls the data layer makes, each as a Kotlin suspend function that
 * takes its full address through @Url instead of a fixed path. Most of them decode the body
 * straight into a model, a list, or a Gson JsonObject. Two return a retrofit2 Response, which
 * gives the caller the status code and headers.
 */
package com.cyleto.data.remote.network.retrofit;

import com.cyleto.data.remote.RemoteResponse;
import com.cyleto.data.remote.model.RemoteFavoriteResponse;
import com.cyleto.data.remote.model.live.RemoteSubCategory;
import com.cyleto.data.remote.model.live.time_shift.RemoteTime;


import com.google.gson.JsonArray;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ResponseService {
    /**
     * An absolute url replaces the base URL entirely, and a relative one is resolved against it.
     */
    @GET
    Object getResponse(@Url final String url, final Continuation<? super RemoteResponse> continuation);

    @GET
    Object getSeriesResponse(@Url final String url, final Continuation<? super JsonObject> continuation);

    @GET
    Object getSeriesDetails(@Url final String url, final Continuation<? super JsonObject> continuation);

    @GET
    Object getSeriesSeasonsResponse(@Url final String url, final Continuation<? super JsonObject> continuation);

    @GET
    Object getMovieResponse(@Url final String url, final Continuation<? super JsonObject> continuation);

    @GET
    Object getMovieDetails(@Url final String url, final Continuation<? super JsonObject> continuation);

    @GET
    Object getTime(@Url final String url, final Continuation<? super RemoteTime> continuation);

    /**
     * Wrapping the result in Response means a non-2xx status comes back as a value to inspect
     * rather than an HttpException thrown from the suspend call. Here the body stays an unparsed
     * ResponseBody.
     */
    @GET
    Object getHostUpdate(@Url final String url, final Continuation<? super Response<ResponseBody>> continuation);

    @GET
    Object getChannelsResponse(@Url final String url, final Continuation<? super Response<JsonArray>> continuation);

    @GET
    Object getSubCategoryList(@Url final String url, final Continuation<? super List<RemoteSubCategory>> continuation);

    @GET
    Object addToFavorite(@Url final String url, final Continuation<? super RemoteFavoriteResponse> continuation);

    @GET
    Object deleteFromFavorite(@Url final String url, final Continuation<? super RemoteFavoriteResponse> continuation);
}
