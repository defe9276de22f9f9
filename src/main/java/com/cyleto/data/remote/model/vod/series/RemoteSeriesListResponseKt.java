package com.cyleto.data.remote.model.vod.series;

import app.model.series.SeriesListResponse;

import t3.c0_2;

public final class RemoteSeriesListResponseKt {
    public static final SeriesListResponse asDomainModel(RemoteSeriesListResponse remoteSeriesListResponse) {
        c0_2.o(remoteSeriesListResponse, "<this>");
        // Count, id, limit, name and next pass through unchanged; only content is converted, in
        // order.
        return new SeriesListResponse(remoteSeriesListResponse.getCount(), remoteSeriesListResponse.getId(), remoteSeriesListResponse.getLimit(), remoteSeriesListResponse.getName(), remoteSeriesListResponse.getNext(), RemoteSeriesKt.asDomainListModel(remoteSeriesListResponse.getContent()));
    }
}
