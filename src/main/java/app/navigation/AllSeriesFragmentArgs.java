/*
 * Navigation arguments for the all-series screen. They carry one required category link, which
 * fromBundle() reads from a Bundle and which is exposed as both categoryLink and url.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class AllSeriesFragmentArgs implements NavArgs {

    public final String categoryLink;

    /** The same link, under the name the series grid reads. */
    public final String url;

    @Override
    public String toString() {
        return "AllSeriesFragmentArgs(categoryLink=" + categoryLink + ')';
    }

    public AllSeriesFragmentArgs(String categoryLink) {
         this.categoryLink = categoryLink;
         this.url = categoryLink;
    }

    public static AllSeriesFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read, so the bundle's values can be unparceled with
        // this app's classes.
        bundle.setClassLoader(AllSeriesFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null both end in IllegalArgumentException, so every
        // object built here has a non-null link.
        if (bundle.containsKey("categoryLink")) {
            String categoryLink;
            categoryLink = bundle.getString("categoryLink");
            if (categoryLink == null) {
                throw new IllegalArgumentException("Argument \"categoryLink\" is marked as non-null but was passed a null value.");
            }
            return new AllSeriesFragmentArgs(categoryLink);
        } else {
            throw new IllegalArgumentException("Required argument \"categoryLink\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
             return true;
        }
        if (object == null || getClass() != object.getClass()) {
             return false;
        }
        AllSeriesFragmentArgs that = (AllSeriesFragmentArgs) object;
        // Only categoryLink is compared, because the constructor always sets url to that same
        // value.
        if (categoryLink != null ? !categoryLink.equals(that.categoryLink) : that.categoryLink != null) {
             return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the link directly and relies on it being non-null, as fromBundle
        // ensures.
        return categoryLink.hashCode();
    }
}
