/*
 * Holds one series entry as Gson reads it from JSON: display text, images, a favorite flag and
 * season data.
 */
package com.cyleto.data.remote.model.vod.series

import com.google.gson.annotations.SerializedName

/**
 * Genre and trailer are the only nullable fields, so callers must handle their absence; season
 * stays as the raw JSON string.
 */
data class RemoteSeries(
    @SerializedName("description")
    val description: String,
    @SerializedName("favorite")
    val favorite: Boolean,
    @SerializedName("genre")
    val genre: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("trailer")
    val trailer: String?,
    @SerializedName("poster")
    val poster: String,
    @SerializedName("season")
    val season: String,
    @SerializedName("thumbnail")
    val thumbnail: String
)
