/*
 * Gson model for an error body, pairing a numeric status with a message.
 */
package com.cyleto.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteErrorResponse(
    @SerializedName("keyStatus")
    val keyStatus: Number,
    @SerializedName("message")
    val message: String
)
