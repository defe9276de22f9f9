/*
 * Gson model for one category, carrying display fields plus stream and time-shift counts bound to
 * JSON keys.
 */
package com.cyleto.data.remote.model.live

import com.google.gson.annotations.SerializedName

data class RemoteCategory(
    @SerializedName("countStreamOn")
    val countStreamOn: Int,
    @SerializedName("countTimeShiftOn")
    val countTimeShiftOn: Int,
    @SerializedName("download")
    val download: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("icon_2")
    val icon2: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("sub")
    val sub: Int
)
