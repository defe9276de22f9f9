package app.movies;

/**
 * Implemented by the object f() returns; called at most once per fragment.
 */
public interface AllMoviesReadyListener {
    void onReady();
}
