/*
 * Gson model mapping the hyphenated JSON keys movie-home and movie-list to a RemoteVodHome list
 * and a single string.
 */
package com.cyleto.data.remote.model.vod.movie

import com.google.gson.annotations.SerializedName
import com.cyleto.data.remote.model.vod.RemoteVodHome

data class RemoteMovieResponse(
    @SerializedName("movie-home")
    val movieHome: List<RemoteVodHome>,
    @SerializedName("movie-list")
    val movieList: String
)
