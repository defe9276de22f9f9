/*
 * Holds the series home response, whose JSON keys contain hyphens and so need explicit
 * SerializedName mappings.
 */
package com.cyleto.data.remote.model.vod.series

import com.google.gson.annotations.SerializedName
import com.cyleto.data.remote.model.vod.RemoteVodHome

/**
 * seriesList is a plain string, while seriesHome is a list of RemoteVodHome.
 */
data class RemoteSeriesResponse(
    @SerializedName("series-home")
    val seriesHome: List<RemoteVodHome>,
    @SerializedName("series-list")
    val seriesList: String
)
