package com.cyleto.data.remote

import auth.response.ChannelAppFilter
import auth.response.LoginResponse
import com.cyleto.data.remote.model.live.RemoteCategoryKt
import com.cyleto.data.remote.model.vod.RemoteFilterKt
import com.cyleto.data.remote.model.vod.movie.RemoteMovieResponseKt
import com.cyleto.data.remote.model.vod.series.RemoteSeriesResponseKt

/** The login and configuration reply as the app reads it; absent parts stay null. */
fun RemoteResponse.asDomainModel(): LoginResponse = LoginResponse(
    message, userCode, keyLogin, boxQrData, expireDate, isDeleteKey, startDate, hostStatus, title,
    getTime, recordTime, currentTimeUTC, app?.let { ChannelAppFilter(it.download) },
    category?.let { RemoteCategoryKt.asDomainModelList(it) }, subCategoryV2, favoriteUrl,
    vodLanguageFilter?.let { RemoteFilterKt.asDomainModelList(it) },
    vodGenreFilter?.let { RemoteFilterKt.asDomainModelList(it) },
    movie?.let { RemoteMovieResponseKt.asDomainModel(it) },
    series?.let { RemoteSeriesResponseKt.asDomainModel(it) },
    lastVersion, latestVersion, updateAppUrl, extra?.let { RemoteCategoryKt.asDomainModel(it) },
)
