/*
 * Builds a domain MovieListResponse by copying count, id, limit, name and next unchanged. The
 * content records are converted through RemoteMovieKt's list form, which keeps their order.
 */
package com.cyleto.data.remote.model.vod.movie;

import movie.model.MovieListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteMovieListResponseKt {
    public static final MovieListResponse asDomainModel(RemoteMovieListResponse remoteMovieListResponse) {
        Intrinsics.checkNotNullParameter(remoteMovieListResponse, "<this>");
        return new MovieListResponse(remoteMovieListResponse.getCount(), remoteMovieListResponse.getId(), remoteMovieListResponse.getLimit(), remoteMovieListResponse.getName(), remoteMovieListResponse.getNext(), RemoteMovieKt.asDomainListModel(remoteMovieListResponse.getContent()));
    }
}
