/*
 * Routes the generic FragmentInjector.inject call to injectMovieDetailsFragment, so an implementor
 * supplies only the movie-specific method.
 */
package moviedetails;

import app.movies.detail.FragmentInjector;

import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment;

/**
 * Injects the movie details screen. The screen asks for it as app.movies.detail.FragmentInjector,
 * whose inject comes here.
 */
public interface MovieDetailsFragmentInjector extends FragmentInjector {
    void injectMovieDetailsFragment(MovieDetailsFragment instance);

    @Override
    default void inject(MovieDetailsFragment fragment) {
        injectMovieDetailsFragment(fragment);
    }
}
