/*
 * Turns a flow of continue-watching movie records into a flow of ContentItem lists. Each list from
 * upstream is mapped element by element and emitted again, so order and count are kept.
 */
package movies

import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto
import app.content.ContentItem
import app.content.HomeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MovieListFlow(
    private val upstream: Flow<List<CwMovieDto>>
) : Flow<List<ContentItem>> {
    override suspend fun collect(collector: FlowCollector<List<ContentItem>>) {
        upstream.collect { movies ->
            val mapped = movies.map { movie ->
                val sourceUrl = movie.sourceUrl
                val subtitles = movie.subtitles

                // Favorite is always false and trailer always null here; the ContinueWatchingMovie
                // type carries the source URL, subtitles, saved position and total duration.
                ContentItem(
                    id = movie.id,
                    description = movie.plot,
                    favorite = false,
                    name = movie.title,
                    cover = movie.coverUrl,
                    trailer = null,
                    poster = movie.posterUrl,
                    thumbnail = movie.thumbUrl,
                    genre = movie.genre,
                    type = HomeItem.ContinueWatchingMovie(
                        sourceUrl,
                        subtitles,
                        movie.currentPosition,
                        movie.totalDuration
                    )
                )
            }

            collector.emit(mapped)
        }
    }
}
