package movies

import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto
import app.content.ContentItem
import app.content.HomeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mappers.toSubtitle

/**
 * Turns every list from upstream into ContentItems that each carry continue-watching data, keeping
 * the order and count of the list.
 */
class MovieListFlow(
    private val upstream: Flow<List<CwMovieDto>>
) : Flow<List<ContentItem>> {
    override suspend fun collect(collector: FlowCollector<List<ContentItem>>) {
        upstream.collect { movies ->
            val mapped = movies.map { movie ->
                val sourceUrl = movie.sourceUrl
                val subtitles = movie.subtitles.map { it.toSubtitle() }

                ContentItem(
                    id = movie.id,
                    type = movie.type,
                    title = movie.title,
                    posterUrl = movie.posterUrl,
                    thumbUrl = movie.thumbUrl,
                    coverUrl = movie.coverUrl,
                    plot = movie.plot,
                    releaseYear = movie.releaseYear,
                    genre = movie.genre,
                    continueWatchingItem = HomeItem.ContinueWatchingMovie(
                        sourceUrl = sourceUrl,
                        subs = subtitles,
                        currentPosition = movie.currentPosition,
                        totalDuration = movie.totalDuration
                    )
                )
            }

            // Emits once for each upstream list, even an empty one, so collectors also see the
            // list become empty.
            collector.emit(mapped)
        }
    }
}
