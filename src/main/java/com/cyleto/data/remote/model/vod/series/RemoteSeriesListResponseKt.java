/*
 * Builds a domain SeriesListResponse by copying count, id, limit, name and next unchanged. The
 * content records are converted through RemoteSeriesKt's list form, which keeps their order and
 * gives each series an empty trailing list.
 */
package com.cyleto.data.remote.model.vod.series;

import app.model.series.SeriesListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSeriesListResponseKt {
    public static final SeriesListResponse asDomainModel(RemoteSeriesListResponse remoteSeriesListResponse) {
        Intrinsics.checkNotNullParameter(remoteSeriesListResponse, "<this>");
        return new SeriesListResponse(remoteSeriesListResponse.getCount(), remoteSeriesListResponse.getId(), remoteSeriesListResponse.getLimit(), remoteSeriesListResponse.getName(), remoteSeriesListResponse.getNext(), RemoteSeriesKt.asDomainListModel(remoteSeriesListResponse.getContent()));
    }
}
