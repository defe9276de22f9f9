/*
 * Gson reads one episode's JSON object into its episode number, playback link and subtitle list.
 */
package com.cyleto.data.remote.model.vod.series

import com.google.gson.annotations.SerializedName
import com.cyleto.data.remote.model.vod.RemoteSubtitle

data class RemoteEpisode(
    @SerializedName("episode")
    val episode: Int,
    @SerializedName("link")
    val link: String,
    @SerializedName("subtitle")
    val subtitle: List<RemoteSubtitle>
)
