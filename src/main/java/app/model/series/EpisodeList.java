/*
 * Wraps a list of episodes with a count supplied by the caller; count is stored as given and is
 * not derived from the list's size.
 */
package app.model.series;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeList {

    public final List<Episode> episodeList;
    public final int count;

    public EpisodeList(List<Episode> episodeList, int count) {
        Intrinsics.checkNotNullParameter(episodeList, "episodeList");
        this.episodeList = episodeList;
        this.count = count;
    }

    /** The episodes, under the name the cards read. */
    public final List<Episode> getEpisodes() {
        return episodeList;
    }
}
