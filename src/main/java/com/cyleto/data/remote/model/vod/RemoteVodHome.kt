/*
 * Gson model pairing a name with a link; RemoteMovieResponse lists these under movie-home.
 */
package com.cyleto.data.remote.model.vod

import com.google.gson.annotations.SerializedName

data class RemoteVodHome(
    @SerializedName("link")
    val link: String,
    @SerializedName("name")
    val name: String
)
