package com.cyleto.data.remote.network.retrofit;

import com.cyleto.data.remote.RemoteResponse;
import com.cyleto.data.remote.model.RemoteFavoriteResponse;
import com.cyleto.data.remote.model.live.RemoteSubCategory;
import com.cyleto.data.remote.model.live.time_shift.RemoteTime;

import app.coroutines.context.d_2;

import fg.f0_2;

import h7.m_2;
import h7.p_2;

import java.util.List;

import rg.b0_2;

import tg.f_2;
import tg.y_2;

/**
 * Each method takes a continuation and returns Object, the shape of a Kotlin suspend function.
 * Every call takes its complete address as url.
 */
public interface ResponseService {
    @f_2
    Object getResponse(@y_2 final String url, final d_2<? super RemoteResponse> continuation);

    @f_2
    Object getSeriesResponse(@y_2 final String url, final d_2<? super p_2> continuation);

    @f_2
    Object getSeriesDetails(@y_2 final String url, final d_2<? super p_2> continuation);

    @f_2
    Object getSeriesSeasonsResponse(@y_2 final String url, final d_2<? super p_2> continuation);

    @f_2
    Object getMovieResponse(@y_2 final String url, final d_2<? super p_2> continuation);

    @f_2
    Object getMovieDetails(@y_2 final String url, final d_2<? super p_2> continuation);

    @f_2
    Object getTime(@y_2 final String url, final d_2<? super RemoteTime> continuation);

    @f_2
    Object getHostUpdate(@y_2 final String url, final d_2<? super b0_2<f0_2>> continuation);

    @f_2
    Object getChannelsResponse(@y_2 final String url, final d_2<? super b0_2<m_2>> continuation);

    @f_2
    Object getSubCategoryList(@y_2 final String url, final d_2<? super List<RemoteSubCategory>> continuation);

    /**
     * Adding and deleting favorites use the same annotation as the read calls, so only the url
     * tells them apart.
     */
    @f_2
    Object addToFavorite(@y_2 final String url, final d_2<? super RemoteFavoriteResponse> continuation);

    @f_2
    Object deleteFromFavorite(@y_2 final String url, final d_2<? super RemoteFavoriteResponse> continuation);
}
