/*
 * Typed navigation arguments for the movie details screen. fromBundle reads them from a Bundle,
 * and equality compares all three fields.
 */
package app.movies.detail;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import navigation.HashCodes;
import androidx.navigation.NavArgs;

public final class MovieDetailsArgs implements NavArgs {
    public final boolean fromDeepLink;
    public final String movieId;
    public final boolean shouldSeekPlayer;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetailsArgs)) {
            return false;
        }
        MovieDetailsArgs other = (MovieDetailsArgs) obj;
        return this.shouldSeekPlayer == other.shouldSeekPlayer && Intrinsics.areEqual(this.movieId, other.movieId) && this.fromDeepLink == other.fromDeepLink;
    }

    public final int hashCode() {
        // movieId is combined with the shouldSeekPlayer bit times 31 through HashCodes.combine,
        // then 1 is added when fromDeepLink is true.
        return HashCodes.combine(this.movieId, (this.shouldSeekPlayer ? 1 : 0) * 31, 31) + (this.fromDeepLink ? 1 : 0);
    }

    public final String toString() {
        // The printed name differs from the class name; output reads like
        // MovieDetailsFragmentArgs(shouldSeekPlayer=true, movieId=42, fromDeepLink=false).
        StringBuilder sb = new StringBuilder("MovieDetailsFragmentArgs(shouldSeekPlayer=");
        sb.append(this.shouldSeekPlayer);
        sb.append(", movieId=");
        sb.append(this.movieId);
        sb.append(", fromDeepLink=");
        sb.append(this.fromDeepLink);
        sb.append(')');
        return sb.toString();
    }

    public MovieDetailsArgs(boolean shouldSeekPlayer, String movieId, boolean fromDeepLink) {
        this.shouldSeekPlayer = shouldSeekPlayer;
        this.movieId = movieId;
        this.fromDeepLink = fromDeepLink;
    }

    /**
     * fromDeepLink is optional and defaults to false, while shouldSeekPlayer and movieId are
     * required, and movieId must not be null. shouldSeekPlayer is checked first, so a bundle
     * missing both required keys reports shouldSeekPlayer.
     */
    public static final MovieDetailsArgs fromBundle(Bundle bundle) {
        String movieId;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so that parcelled values in the bundle unpack
        // with this app's classes.
        bundle.setClassLoader(MovieDetailsArgs.class.getClassLoader());
        boolean fromDeepLink = bundle.containsKey("fromDeepLink") ? bundle.getBoolean("fromDeepLink") : false;
        if (bundle.containsKey("shouldSeekPlayer")) {
            boolean shouldSeekPlayer = bundle.getBoolean("shouldSeekPlayer");
            if (bundle.containsKey("movieId")) {
                movieId = bundle.getString("movieId");
                if (movieId != null) {
                    return new MovieDetailsArgs(shouldSeekPlayer, movieId, fromDeepLink);
                }
                throw new IllegalArgumentException("Argument \"movieId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"movieId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"shouldSeekPlayer\" is missing and does not have an android:defaultValue");
    }

    /** The movie id under the name the details loader reads. */
    public final String getId() {
        return this.movieId;
    }
}
