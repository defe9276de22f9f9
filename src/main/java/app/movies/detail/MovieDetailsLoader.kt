/*
 * Sends Init with the nav argument id, stores the data store's movie list URL in movieListUrl
 * (falling back to "" on null), then sends Load with both.
 */
package app.movies.detail

import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment
import detailevents.MovieDetailsEvent

internal suspend fun MovieDetailsFragment.loadMovieDetails() {
    val viewModel = getViewModel()
    val navArgs = getNavArgs()
    viewModel.onEvent(MovieDetailsEvent.Init(navArgs.id))
    movieListUrl = dataStore.getMovies() ?: ""
    viewModel.onEvent(MovieDetailsEvent.Load(movieListUrl, navArgs.id))
}
