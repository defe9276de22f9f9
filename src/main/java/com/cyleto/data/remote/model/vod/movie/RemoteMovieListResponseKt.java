package com.cyleto.data.remote.model.vod.movie;

import movie.model.MovieListResponse;

import t3.c0_2;

public final class RemoteMovieListResponseKt {
    public static final MovieListResponse asDomainModel(RemoteMovieListResponse remoteMovieListResponse) {
        c0_2.o(remoteMovieListResponse, "<this>");
        // Paging fields pass through unchanged; only the content list is converted, keeping its
        // order.
        return new MovieListResponse(remoteMovieListResponse.getCount(), remoteMovieListResponse.getId(), remoteMovieListResponse.getLimit(), remoteMovieListResponse.getName(), remoteMovieListResponse.getNext(), RemoteMovieKt.asDomainListModel(remoteMovieListResponse.getContent()));
    }
}
