package app.movies.detail;

import android.os.Bundle;

import intrinsics.Preconditions;

import navigation.HashCodes;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the movie details screen. Equality and the hash use all three fields.
 */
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
        MovieDetailsArgs movieDetailsArgs = (MovieDetailsArgs) obj;
        return this.shouldSeekPlayer == movieDetailsArgs.shouldSeekPlayer && Preconditions.areEqual(this.movieId, movieDetailsArgs.movieId) && this.fromDeepLink == movieDetailsArgs.fromDeepLink;
    }

    public final int hashCode() {
        boolean z = this.shouldSeekPlayer;
        int i = 1;
        // shouldSeekPlayer enters the hash as 31 or 0 and is folded with movieId by
        // HashCodes.combine. fromDeepLink then adds 1 when true and 0 otherwise.
        int a = HashCodes.combine(this.movieId, (z ? 1 : 0) * 31, 31);
        boolean z2 = this.fromDeepLink;
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        return a + i;
    }

    public final String toString() {
        StringBuilder d = android.support.v4.media.a_2.d("MovieDetailsFragmentArgs(shouldSeekPlayer=");
        d.append(this.shouldSeekPlayer);
        d.append(", movieId=");
        d.append(this.movieId);
        d.append(", fromDeepLink=");
        d.append(this.fromDeepLink);
        d.append(')');
        return d.toString();
    }

    public MovieDetailsArgs(boolean z, String str, boolean z2) {
        this.shouldSeekPlayer = z;
        this.movieId = str;
        this.fromDeepLink = z2;
    }

    public static final MovieDetailsArgs fromBundle(Bundle bundle) {
        String str;
        Preconditions.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the bundle before any values are read from it.
        bundle.setClassLoader(MovieDetailsArgs.class.getClassLoader());
        // fromDeepLink is optional and defaults to false. shouldSeekPlayer and movieId are
        // required, and movieId must be non-null. shouldSeekPlayer is checked first, so a bundle
        // missing both reports shouldSeekPlayer.
        boolean z = bundle.containsKey("fromDeepLink") ? bundle.getBoolean("fromDeepLink") : false;
        if (bundle.containsKey("shouldSeekPlayer")) {
            boolean z2 = bundle.getBoolean("shouldSeekPlayer");
            if (bundle.containsKey("movieId")) {
                str = bundle.getString("movieId");
                if (str != null) {
                    return new MovieDetailsArgs(z2, str, z);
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
