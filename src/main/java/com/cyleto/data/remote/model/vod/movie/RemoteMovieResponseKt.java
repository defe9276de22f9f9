package com.cyleto.data.remote.model.vod.movie;

import com.cyleto.data.remote.model.vod.RemoteVodHomeKt;

import movie.model.MovieResponse;

import t3.c0_2;

public final class RemoteMovieResponseKt {
    public static final MovieResponse asDomainModel(RemoteMovieResponse remoteMovieResponse) {
        c0_2.o(remoteMovieResponse, "<this>");
        // Home entries are mapped; the movie list is passed through as received.
        return new MovieResponse(RemoteVodHomeKt.asDomainModelList(remoteMovieResponse.getMovieHome()), remoteMovieResponse.getMovieList());
    }
}
