package app.movies.detail

import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine initViews launches to load the movie of the arguments. */
class MovieDetailsLoader(
    private val fragment: MovieDetailsFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadMovieDetails()
}

/** The coroutine initViews launches to show the view model's states. */
class MovieDetailsStateCollector(
    private val fragment: MovieDetailsFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectMovieDetailsState()
}

/** The coroutine initViews launches to label the play button. */
class MovieTitleCollector(
    private val fragment: MovieDetailsFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectMovieTitle()
}
