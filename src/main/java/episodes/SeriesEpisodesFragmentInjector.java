/*
 * A one-method contract; the component's implementation performs the series episodes screen's
 * injection.
 */
package episodes;

/**
 * Injects the series episodes screen; FragmentComponentImpl implements it (the screen takes nothing).
 */
public interface SeriesEpisodesFragmentInjector {
    void injectSeriesEpisodesFragment();
}
