package app.movies.detail

import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment
import event.MovieDetailsEvent

internal suspend fun MovieDetailsFragment.loadMovieDetails() {
    // Init goes out before the data store is read, and Load goes out after.
    viewModel.onEvent(MovieDetailsEvent.Init(navArgs.id))
    // A null from the data store becomes an empty string.
    movieId = dataStore.getMovies() ?: ""
    viewModel.onEvent(MovieDetailsEvent.Load(movieId, navArgs.id))
}
