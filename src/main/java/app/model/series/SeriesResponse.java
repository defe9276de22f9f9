/*
 * Pairs a list of MovieHomeItem entries with a seriesList string. Both are required to be
 * non-null, and together they define equality and the hash.
 */
package app.model.series;

import app.content.MovieHomeItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesResponse {
    public final List<MovieHomeItem> seriesHome;
    public final String seriesList;

    public SeriesResponse(List<MovieHomeItem> seriesHome, String seriesList) {
        Intrinsics.checkNotNullParameter(seriesHome, "seriesHome");
        Intrinsics.checkNotNullParameter(seriesList, "seriesList");
        this.seriesHome = seriesHome;
        this.seriesList = seriesList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SeriesResponse)) return false;

        SeriesResponse seriesResponse = (SeriesResponse) obj;

        if (!Intrinsics.areEqual(this.seriesHome, seriesResponse.seriesHome))
            return false;
        return Intrinsics.areEqual(this.seriesList, seriesResponse.seriesList);
    }

    @Override
    public int hashCode() {
        // Gives the same result as the usual 31-based fold over seriesHome and then seriesList. A
        // seriesHome hash of 2 and a seriesList hash of 7 give 2*31+7 = 69.
        return this.seriesList.hashCode() + this.seriesHome.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "SeriesResponse(seriesHome=" + this.seriesHome + ", seriesList=" + this.seriesList + ')';
    }
}
