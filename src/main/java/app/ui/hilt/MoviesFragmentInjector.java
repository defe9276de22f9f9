/*
 * Declares the injection method that HiltMoviesBaseFragment calls on its generated component.
 */
package app.ui.hilt;

import com.cyleto.ui.vod.movies.main.MainMoviesFragment;

/**
 * Injection entry point used by `HiltMoviesBaseFragment` for `MainMoviesFragment`.
 */
public interface MoviesFragmentInjector {
    void injectMainMoviesFragment(MainMoviesFragment fragment);
}
