/*
 * Converts network subtitle records into domain Subtitle pairs of language and link. The movie and
 * episode mappers call the list form to convert their subtitle lists.
 */
package com.cyleto.data.remote.model.vod;

import kotlin.collections.CollectionsKt;

import app.content.Subtitle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSubtitleKt {
    public static final Subtitle asDomainModel(RemoteSubtitle remoteSubtitle) {
        Intrinsics.checkNotNullParameter(remoteSubtitle, "<this>");
        return new Subtitle(remoteSubtitle.getLanguage(), remoteSubtitle.getLink());
    }

    public static final List<Subtitle> asDomainModelList(List<RemoteSubtitle> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // For any Collection, collectionSizeOrDefault returns its size, so a three-subtitle list
        // gives capacity 3. The default of 10 is used only for an Iterable that is not a
        // Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteSubtitle> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(asDomainModel(it.next()));
        }
        return arrayList;
    }
}
