/*
 * Converts network movie records into domain Movie objects. The list form maps each record through
 * asDomainModel. The single form reads the scalar fields, replaces a null genre and maps subtitles
 * through RemoteSubtitleKt before building the Movie.
 */
package com.cyleto.data.remote.model.vod.movie;

import com.cyleto.data.remote.model.vod.RemoteSubtitleKt;
import com.cyleto.domain.model.vod.movie.Movie;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteMovieKt {
    public static final List<Movie> asDomainListModel(List<RemoteMovie> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // A List is a Collection, so the capacity is the exact input size; for example, five
        // movies give capacity 5.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteMovie> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(asDomainModel(it.next()));
        }
        return arrayList;
    }

    public static final Movie asDomainModel(RemoteMovie remoteMovie) {
        Intrinsics.checkNotNullParameter(remoteMovie, "<this>");
        // The subtitle list is converted inside the constructor call, so a null subtitle list
        // fails there at the subtitle mapper's null check.
        String description = remoteMovie.getDescription();
        boolean favorite = remoteMovie.getFavorite();
        String genre = remoteMovie.getGenre();
        // A null genre becomes the empty string, so Movie gets a non-null genre. The other strings
        // pass as returned, including null.
        String genreOrEmpty = genre == null ? "" : genre;
        String id = remoteMovie.getId();
        String name = remoteMovie.getName();
        String cover = remoteMovie.getCover();
        String trailer = remoteMovie.getTrailer();
        String poster = remoteMovie.getPoster();
        // Subtitles are mapped eagerly; a new movie starts at position 0 of duration 1.
        return new Movie(RemoteSubtitleKt.asDomainModelList(remoteMovie.getSubtitle()), remoteMovie.getUrl(), description, favorite, genreOrEmpty, id, name, cover, trailer, poster, remoteMovie.getThumbnail(), 0L, 1L);
    }
}
