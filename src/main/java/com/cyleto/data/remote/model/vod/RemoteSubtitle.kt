/*
 * Gson model of one subtitle entry, pairing a language string with a link.
 */
package com.cyleto.data.remote.model.vod

import com.google.gson.annotations.SerializedName

data class RemoteSubtitle(
    @SerializedName("language")
    val language: String,

    @SerializedName("link")
    val link: String
)
