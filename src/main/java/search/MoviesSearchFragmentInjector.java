/*
 * Declares the single injection entry point for the movie search fragment.
 */
package search;

import com.cyleto.ui.vod.movies.search.MoviesSearchFragment;

/** Injects the movie search screen (its image loader). */
public interface MoviesSearchFragmentInjector {
    void injectMoviesSearchFragment(MoviesSearchFragment fragment);
}
