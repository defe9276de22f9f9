/*
 * Gson model for a favorites reply that converts into the domain FavoriteResponse.
 */
package com.cyleto.data.remote.model

import api.response.FavoriteResponse
import com.google.gson.annotations.SerializedName

data class RemoteFavoriteResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) {
    /**
     * Arguments are passed by position, so FavoriteResponse must keep message before status.
     */
    fun asDomainModel(): FavoriteResponse {
        return FavoriteResponse(message, status)
    }
}
