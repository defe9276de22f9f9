/*
 * Converts network VOD home entries into domain MovieHomeItem objects of link and name. The list
 * form backs both the movie and series home responses.
 */
package com.cyleto.data.remote.model.vod;


import app.content.MovieHomeItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteVodHomeKt {
    public static final MovieHomeItem asDomainModel(RemoteVodHome remoteVodHome) {
        Intrinsics.checkNotNullParameter(remoteVodHome, "<this>");
        return new MovieHomeItem(remoteVodHome.getLink(), remoteVodHome.getName());
    }

    public static final List<MovieHomeItem> asDomainModelList(List<RemoteVodHome> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Pre-sized to the input; every entry is converted in order, and an empty input gives an
        // empty list.
        ArrayList arrayList = new ArrayList(list.size());
        Iterator<RemoteVodHome> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(asDomainModel(it.next()));
        }
        return arrayList;
    }
}
