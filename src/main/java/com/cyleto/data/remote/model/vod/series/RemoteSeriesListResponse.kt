/*
 * Holds one page of a series list response: the series items, their count, and the list's id and
 * name.
 */
package com.cyleto.data.remote.model.vod.series

import com.google.gson.annotations.SerializedName

/**
 * Limit and next arrive as strings and are kept unparsed.
 */
data class RemoteSeriesListResponse(
    @SerializedName("content")
    val content: List<RemoteSeries>,
    @SerializedName("count")
    val count: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("limit")
    val limit: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("next")
    val next: String
)
