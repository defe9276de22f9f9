/*
 * Declares the single injection entry point for the series player fragment.
 */
package series;

import com.cyleto.ui.vod.series.player.SeriesPlayerFragment;

/** Injects the series player (the fragment component HiltSeriesFragment asks). */
public interface SeriesFragmentComponent {
    void injectSeriesPlayerFragment(SeriesPlayerFragment fragment);
}
