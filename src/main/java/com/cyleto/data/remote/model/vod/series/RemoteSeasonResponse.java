/*
 * Holds a series' episodes as a list of per-season lists. Gson fills it from the "season" JSON
 * key, and RemoteSeasonResponseKt reads it.
 */
package com.cyleto.data.remote.model.vod.series;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSeasonResponse {

    @SerializedName("season")
    private final List<List<RemoteEpisode>> seasons;

    public RemoteSeasonResponse(List<? extends List<RemoteEpisode>> seasons) {
        Intrinsics.checkNotNullParameter(seasons, "seasons");
        // The cast only narrows the wildcard type. The given list object itself is stored, not a
        // copy.
        this.seasons = (List<List<RemoteEpisode>>) (List) seasons;
    }

    public final List<List<RemoteEpisode>> getSeasons() {
        return this.seasons;
    }
}
