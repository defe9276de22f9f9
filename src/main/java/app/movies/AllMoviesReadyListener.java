package app.movies;

/**
 * AllMoviesFragment's injector, implemented by the component generatedComponent() returns; called
 * at most once per fragment.
 */
public interface AllMoviesReadyListener {
    void injectAllMoviesFragment();
}
