/*
 * Declares the single injection entry point for the series search fragment.
 */
package seriessearch;

import com.cyleto.ui.vod.series.search.SeriesSearchFragment;

/** Injects the series search screen (its image loader). */
public interface SeriesSearchFragmentInjector {
    void injectSeriesSearchFragment(SeriesSearchFragment fragment);
}
