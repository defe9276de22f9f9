/*
 * Builds a domain MovieResponse. The home entries are converted through RemoteVodHomeKt, and the
 * movie list value is passed on as read, with no conversion in this file.
 */
package com.cyleto.data.remote.model.vod.movie;

import com.cyleto.data.remote.model.vod.RemoteVodHomeKt;

import movie.model.MovieResponse;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteMovieResponseKt {
    public static final MovieResponse asDomainModel(RemoteMovieResponse remoteMovieResponse) {
        Intrinsics.checkNotNullParameter(remoteMovieResponse, "<this>");
        return new MovieResponse(RemoteVodHomeKt.asDomainModelList(remoteMovieResponse.getMovieHome()), remoteMovieResponse.getMovieList());
    }
}
