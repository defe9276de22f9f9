/*
 * Converts a network episode into a domain Episode. Its subtitles are mapped through
 * RemoteSubtitleKt, and the trailing values 0 and 1 match those the movie mapper passes.
 */
package com.cyleto.data.remote.model.vod.series;

import com.cyleto.data.remote.model.vod.RemoteSubtitleKt;

import app.model.series.Episode;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteEpisodeKt {
    public static final Episode asDomainModel(RemoteEpisode remoteEpisode) {
        Intrinsics.checkNotNullParameter(remoteEpisode, "<this>");
        return new Episode(remoteEpisode.getEpisode(), remoteEpisode.getLink(), RemoteSubtitleKt.asDomainModelList(remoteEpisode.getSubtitle()), 0L, 1L);
    }
}
