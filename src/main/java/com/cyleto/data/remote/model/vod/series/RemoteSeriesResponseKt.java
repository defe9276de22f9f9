/*
 * Builds a domain SeriesResponse. The home entries are converted through RemoteVodHomeKt, and the
 * series list value is passed on as read, with no conversion in this file.
 */
package com.cyleto.data.remote.model.vod.series;

import com.cyleto.data.remote.model.vod.RemoteVodHomeKt;

import app.model.series.SeriesResponse;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSeriesResponseKt {
    public static final SeriesResponse asDomainModel(RemoteSeriesResponse remoteSeriesResponse) {
        Intrinsics.checkNotNullParameter(remoteSeriesResponse, "<this>");
        return new SeriesResponse(RemoteVodHomeKt.asDomainModelList(remoteSeriesResponse.getSeriesHome()), remoteSeriesResponse.getSeriesList());
    }
}
