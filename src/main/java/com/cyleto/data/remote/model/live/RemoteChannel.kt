/*
 * Gson model for one channel entry, holding its stream URL, display data, flags and ordering, with
 * every property bound to a JSON key.
 */
package com.cyleto.data.remote.model.live

import com.google.gson.annotations.SerializedName

data class RemoteChannel(
    @SerializedName("additional")
    val additional: String,
    @SerializedName("channel_name")
    val channelName: String,
    @SerializedName("channel_url")
    val channelUrl: String,
    @SerializedName("favorite")
    val favorite: Boolean,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("language")
    val language: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("prefix")
    val prefix: String,
    @SerializedName("sub")
    val sub: Int,
    @SerializedName("timeshift")
    val timeShift: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("auth")
    val auth: Int,
    @SerializedName("reply")
    val replayDelay: Long
)
