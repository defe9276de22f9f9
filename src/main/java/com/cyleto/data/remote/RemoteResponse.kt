package com.cyleto.data.remote

import com.cyleto.data.remote.model.live.RemoteCategory
import com.cyleto.data.remote.model.vod.RemoteFilter
import com.cyleto.data.remote.model.vod.movie.RemoteMovieResponse
import com.cyleto.data.remote.model.vod.series.RemoteSeriesResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * One response type covers login, time, category, VOD and update data, so nearly every field is
 * nullable and may be absent. subCategoryV2 is the only non-null field without a default. The
 * userCode default applies only when the constructor is called without that argument.
 */
data class RemoteResponse(
    @b_2("message")            val message:String?,
    @b_2("user_code")         val userCode: String? = "auto_code_",
    @b_2("key_login")         val keyLogin: String?,
    @b_2("box_qr_data")       val boxQrData: String?,
    @b_2("expire_date")       val expireDate:String?,
    @b_2("is_delete_key_v2")  val isDeleteKey: Int?,
    @b_2("start_date")        val startDate: String?,
    @b_2("host_status")       val hostStatus: Int?,
    @b_2("title")             val title:String?,
    @b_2("getTime")           val getTime:String?,
    @b_2("recordTime")        val recordTime:Long?,
    @b_2("CurrentTimeUTC")    val currentTimeUTC:Long?,
    @b_2("app")               val app:RemoteChannelAppFilter?,
    @b_2("category")          val category:List<RemoteCategory>?,
    @b_2("sub-language-api-v2") val subCategoryV2:String,
    @b_2("favorite")          val favoriteUrl:String?,
    @b_2("vod-language")      val vodLanguageFilter:List<RemoteFilter>?,
    @b_2("vod-genre")         val vodGenreFilter:List<RemoteFilter>?,
    @b_2("movie")             val movie:RemoteMovieResponse?,
    @b_2("series")            val series:RemoteSeriesResponse?,
    @b_2("last_version")         val lastVersion:String?,
    @b_2("latest_version")         val latestVersion:String?,
    @b_2("url")               val updateAppUrl:String?,
    @b_2("extra")             val extra: RemoteCategory?,
)
