/*
 * Suspend actions that each run one step of the movie details screen on a MovieDetailViewModel:
 * loading, flipping the favourite flag, setting the trailer and stream links, and saving progress.
 * Each action rewrites the view model's mutableUiState through the private show helper, which
 * wraps a movie and a UiState into MovieDetailsState. mutableMovie holds the movie to resume from.
 * The favourite, trailer and stream actions change the movie already shown, so they do nothing
 * while none is shown. No action uses its continuation parameter.
 */
package moviedetail

import app.movies.details.MovieDetailsState
import app.ui.state.UiState
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import result.ChannelResult

/**
 * The state defaults to Success, so callers pass only the movie unless they are loading or
 * failing.
 */
private fun MovieDetailViewModel.show(movie: Movie?, state: UiState = UiState.Success()) {
    mutableUiState.value = MovieDetailsState(state, movie)
}

/** Loads the movie's details; [MovieDetailViewModel.movie] holds it when it has a saved position. */
class LoadMovieAction(
    private val listUrl: String,
    private val movieId: String,
    private val vm: MovieDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clears the shown movie while the request runs, so the screen shows only the loading
        // state.
        vm.show(null, UiState.Loading.INSTANCE)
        when (val result = vm.movieRepository.getMovieDetails(listUrl, movieId)) {
            is ChannelResult.Success -> {
                // A movie at position 0 has nothing to resume, so mutableMovie becomes null. A
                // position of 1 or more keeps it.
                vm.mutableMovie.value = result.data.takeIf { it.position > 0 }
                vm.show(result.data)
            }
            is ChannelResult.Failure -> vm.show(null, UiState.Error(result.message ?: "Failed to load the movie"))
        }
    }
}

/** Adds the shown movie to the favourites, or removes it when it is one already. */
class FavoriteAction(
    private val movieId: String,
    private val vm: MovieDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a shown movie there is no flag to flip, so the action ends here.
        val movie = vm.mutableUiState.value.movie ?: return
        // Asks for the opposite of the current flag. The state changes only on Success, and it
        // uses the flag the repository returns.
        val result = vm.movieRepository.setFavorite(movieId, !movie.favorite)
        if (result is ChannelResult.Success) vm.show(movie.copy(favorite = result.data))
    }
}

class TrailerAction(
    private val vm: MovieDetailViewModel,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.mutableUiState.value.movie?.let { vm.show(it.copy(trailer = url)) }
    }
}

/** Saves the movie's position for the continue-watching row and the next resume. */
class ProgressAction(
    private val movie: Movie?,
    private val vm: MovieDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null movie saves nothing and leaves mutableMovie unchanged.
        movie ?: return
        vm.movieRepository.saveProgress(movie)
        // Set after the store write, so mutableMovie holds the last saved position.
        vm.mutableMovie.value = movie
    }
}

class StreamAction(
    private val movieId: String,
    private val vm: MovieDetailViewModel,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The link applies only while the shown movie still has movieId, so a late result for
        // another movie is dropped.
        vm.mutableUiState.value.movie?.takeIf { it.id == movieId }?.let { vm.show(it.copy(url = url)) }
    }
}
