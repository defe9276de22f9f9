/*
 * Holds a Gson-parsed time value; asDomainModel passes the raw Long straight to Timestamp.
 */
package com.cyleto.data.remote.model.live.time_shift

import com.google.gson.annotations.SerializedName
import time.Timestamp

data class RemoteTime(
    @SerializedName("time")
    val time: Long
){
    fun asDomainModel() = Timestamp(time)
}
