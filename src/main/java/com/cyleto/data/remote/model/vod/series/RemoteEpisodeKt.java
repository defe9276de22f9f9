package com.cyleto.data.remote.model.vod.series;

import com.cyleto.data.remote.model.vod.RemoteSubtitleKt;

import app.model.series.Episode;

import t3.c0_2;

public final class RemoteEpisodeKt {
    public static final Episode asDomainModel(RemoteEpisode remoteEpisode) {
        c0_2.o(remoteEpisode, "<this>");
        // Subtitles are mapped; the two trailing long values are fixed at 0 and 1.
        return new Episode(remoteEpisode.getEpisode(), remoteEpisode.getLink(), RemoteSubtitleKt.asDomainModelList(remoteEpisode.getSubtitle()), 0L, 1L);
    }
}
