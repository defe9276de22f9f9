/*
 * Holds the one required navigation argument, categoryLink, read from a Bundle and compared by
 * value.
 */
package app.movies;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AllMoviesFragmentArgs implements NavArgs {
    public final String categoryLink;

    /**
     * A missing key and a key mapped to null both throw IllegalArgumentException, each with its
     * own message. Otherwise the string is wrapped unchanged.
     */
    public static AllMoviesFragmentArgs fromBundle(Bundle bundle) {
        String categoryLink;
        bundle.setClassLoader(AllMoviesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("categoryLink")) {
            categoryLink = bundle.getString("categoryLink");
            if (categoryLink == null) {
                throw new IllegalArgumentException("Argument \"categoryLink\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"categoryLink\" is missing and does not have an android:defaultValue");
        }
        return new AllMoviesFragmentArgs(categoryLink);
    }

    /**
     * This constructor does not check for null; only fromBundle enforces a non-null link.
     */
    public AllMoviesFragmentArgs(String categoryLink) {
        this.categoryLink = categoryLink;
    }

    @Override
    public final int hashCode() {
        // Equality and hash both depend on categoryLink alone, so two args with the same link are
        // interchangeable.
        return this.categoryLink.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AllMoviesFragmentArgs)) {
            return false;
        }
        AllMoviesFragmentArgs that = (AllMoviesFragmentArgs) object;
        return Intrinsics.areEqual(this.categoryLink, that.categoryLink);
    }

    @Override
    public final String toString() {
        return "AllMoviesFragmentArgs(categoryLink=" + this.categoryLink + ')';
    }
}
