/*
 * Holds the given list of EpisodeList groups unchanged.
 */
package app.model.series;

import java.util.List;

public final class EpisodeLists {
    public final List<EpisodeList> episodeLists;

    public EpisodeLists(List<EpisodeList> episodeLists) {
        this.episodeLists = episodeLists;
    }
}
