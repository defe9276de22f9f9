/*
 * Converts a season response into domain EpisodeLists. Each season's inner list is mapped episode
 * by episode through RemoteEpisodeKt and wrapped in an EpisodeList tagged with the season's
 * position. Seasons keep their order, and an empty outer list gives an EpisodeLists with no
 * entries.
 */
package com.cyleto.data.remote.model.vod.series;

import kotlin.collections.CollectionsKt;

import app.model.series.Episode;
import app.model.series.EpisodeList;
import app.model.series.EpisodeLists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSeasonResponseKt {
    /**
     * This private helper has no null check of its own. It converts each episode in order and
     * pre-sizes the output to the input size.
     */
    private static final List<Episode> asDomainListModel(List<RemoteEpisode> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteEpisode> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(RemoteEpisodeKt.asDomainModel(it.next()));
        }
        return arrayList;
    }

    public static final EpisodeLists asDomainModel(RemoteSeasonResponse remoteSeasonResponse) {
        Intrinsics.checkNotNullParameter(remoteSeasonResponse, "<this>");
        Iterable seasons = remoteSeasonResponse.getSeasons();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(seasons, 10));
        Iterator it = seasons.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            // The index starts at 0 and grows by one, so it turns negative only after wrapping
            // past Integer.MAX_VALUE. In that case throwIndexOverflow throws, and the throw null
            // after it only marks the branch as ending.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // For seasons [[e1, e2], [e3]], this yields EpisodeList([E1, E2], 0) and then
            // EpisodeList([E3], 1), so the tags start at 0, not 1.
            arrayList.add(new EpisodeList(asDomainListModel((List) it.next()), index));
            index = nextIndex;
        }
        return new EpisodeLists(arrayList);
    }

    /**
     * Gives the same nesting as the input, with each inner list converted, but without EpisodeList
     * wrappers or position tags.
     */
    private static final List<List<Episode>> asDomainNestedListModel(List<? extends List<RemoteEpisode>> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends List<RemoteEpisode>> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(asDomainListModel(it.next()));
        }
        return arrayList;
    }
}
