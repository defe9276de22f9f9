/*
 * Declares one injection method. The fragment's cast fails with ClassCastException if its
 * component does not implement this type.
 */
package seriesdetails;

import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment;

/** Injects the series details screen; the fragment casts its fragment component to this type. */
public interface SeriesDetailsFragmentInjector {
    void injectSeriesDetailsFragment(SeriesDetailsFragment instance);
}
