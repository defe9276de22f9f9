/*
 * Gson model of a filter entry: a string id and a name.
 */
package com.cyleto.data.remote.model.vod

import com.google.gson.annotations.SerializedName

data class RemoteFilter(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String
)
