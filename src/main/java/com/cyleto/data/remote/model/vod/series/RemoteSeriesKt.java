/*
 * Converts network series records into domain Series objects. The list form maps each record in
 * order through asDomainModel, which reads the fields, replaces a null genre and builds the
 * Series. Season data from the record goes in as the first argument, unconverted.
 */
package com.cyleto.data.remote.model.vod.series;

import com.cyleto.domain.model.vod.series.Series;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSeriesKt {
    public static final List<Series> asDomainListModel(List<RemoteSeries> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The capacity is the exact input size because a List is a Collection; an empty input
        // gives an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteSeries> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(asDomainModel(it.next()));
        }
        return arrayList;
    }

    public static final Series asDomainModel(RemoteSeries remoteSeries) {
        Intrinsics.checkNotNullParameter(remoteSeries, "<this>");
        String description = remoteSeries.getDescription();
        boolean favorite = remoteSeries.getFavorite();
        String genre = remoteSeries.getGenre();
        // A null genre becomes the empty string, so Series gets a non-null genre; the other fields
        // pass unchanged.
        String genreOrEmpty = genre == null ? "" : genre;
        String id = remoteSeries.getId();
        // The final argument is an empty list, so nothing from the remote record fills that slot
        // of the Series.
        return new Series(remoteSeries.getSeason(), description, favorite, genreOrEmpty, id, remoteSeries.getName(), remoteSeries.getCover(), remoteSeries.getTrailer(), remoteSeries.getPoster(), remoteSeries.getThumbnail(), CollectionsKt.emptyList());
    }
}
