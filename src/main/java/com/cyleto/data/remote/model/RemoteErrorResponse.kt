package com.cyleto.data.remote.model

import i7.SerializedName

/**
 * keyStatus is typed Number, not Int, so callers pick the numeric conversion.
 */
data class RemoteErrorResponse(
    @SerializedName("keyStatus")
    val keyStatus: Number,
    @SerializedName("message")
    val message: String
)
