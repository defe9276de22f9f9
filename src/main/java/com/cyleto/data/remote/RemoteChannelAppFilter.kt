/*
 * Gson model with one optional "download" string, null when absent.
 */
package com.cyleto.data.remote

import com.google.gson.annotations.SerializedName

data class RemoteChannelAppFilter(

    @SerializedName("download")
    val download: String? = null
)
