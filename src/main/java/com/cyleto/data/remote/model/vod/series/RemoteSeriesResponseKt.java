package com.cyleto.data.remote.model.vod.series;

import com.cyleto.data.remote.model.vod.RemoteVodHomeKt;

import app.model.series.SeriesResponse;

import t3.c0_2;

public final class RemoteSeriesResponseKt {
    public static final SeriesResponse asDomainModel(RemoteSeriesResponse remoteSeriesResponse) {
        c0_2.o(remoteSeriesResponse, "<this>");
        // Home entries are mapped; the series list is passed through as received.
        return new SeriesResponse(RemoteVodHomeKt.asDomainModelList(remoteSeriesResponse.getSeriesHome()), remoteSeriesResponse.getSeriesList());
    }
}
