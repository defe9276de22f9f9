/*
 * The immutable state of a series details screen: the selected season index, the selected episode
 * index and a URL, with equals, hashCode and toString built from those fields. The five-argument
 * constructor and copy each take a bit mask that decides, argument by argument, whether to use the
 * given value or a fallback. This lets callers change some fields while keeping or defaulting the
 * rest.
 */
package series;


import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeriesDetailsState {
    public final String latestSeasonSuccessUrl;
    public final int selectedEpisodeIndex;
    public final int selectedSeasonIndex;

    public SeriesDetailsState() {
        // Mask 7 sets all three bits, so the null passed for the URL is never used and the state
        // is (0, 0, "").
        this(0, 0, null, 7, null);
    }

    public SeriesDetailsState(final int selectedSeasonIndex, final int selectedEpisodeIndex, @NotNull final String latestSeasonSuccessUrl) {
        this.selectedSeasonIndex = selectedSeasonIndex;
        this.selectedEpisodeIndex = selectedEpisodeIndex;
        this.latestSeasonSuccessUrl = latestSeasonSuccessUrl;
    }

    // Each set bit of mask takes the default (0, 0, "") instead of the matching argument.
    public SeriesDetailsState(final int selectedSeasonIndex, final int selectedEpisodeIndex, final String latestSeasonSuccessUrl, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : selectedSeasonIndex, (mask & 2) != 0 ? 0 : selectedEpisodeIndex, (mask & 4) != 0 ? "" : latestSeasonSuccessUrl);
    }

    // Each set bit of mask takes the matching value from state instead of the argument.
    public static SeriesDetailsState copy(final SeriesDetailsState state, int selectedSeasonIndex, int selectedEpisodeIndex, String latestSeasonSuccessUrl, final int mask) {
        // Example: copy(state, 0, 4, null, 5) keeps the season index and URL of state, because 5
        // sets the bits 1 and 4, and sets the episode index to 4.
        if ((mask & 1) != 0) {
            selectedSeasonIndex = state.selectedSeasonIndex;
        }
        if ((mask & 2) != 0) {
            selectedEpisodeIndex = state.selectedEpisodeIndex;
        }
        if ((mask & 4) != 0) {
            latestSeasonSuccessUrl = state.latestSeasonSuccessUrl;
        }
        Objects.requireNonNull(state);
        // The URL must be non-null after the mask is applied, so a null argument is accepted only
        // when bit 4 is set.
        Intrinsics.checkNotNullParameter(latestSeasonSuccessUrl, "latestSeasonSuccessUrl");
        return new SeriesDetailsState(selectedSeasonIndex, selectedEpisodeIndex, latestSeasonSuccessUrl);
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeriesDetailsState)) {
            return false;
        }
        final SeriesDetailsState other = (SeriesDetailsState)o;
        return this.selectedSeasonIndex == other.selectedSeasonIndex && this.selectedEpisodeIndex == other.selectedEpisodeIndex && Intrinsics.areEqual(this.latestSeasonSuccessUrl, other.latestSeasonSuccessUrl);
    }

    @Override
    public int hashCode() {
        // Example: season 1, episode 2 and URL "" give (1 * 31 + 2) * 31 + 0 = 1023.
        return (this.selectedSeasonIndex * 31 + this.selectedEpisodeIndex) * 31 + this.latestSeasonSuccessUrl.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("SeriesDetailsState(selectedSeasonIndex=");
        builder.append(this.selectedSeasonIndex);
        builder.append(", selectedEpisodeIndex=");
        builder.append(this.selectedEpisodeIndex);
        builder.append(", latestSeasonSuccessUrl=");
        return builder.append(this.latestSeasonSuccessUrl).append(')').toString();
    }
}
