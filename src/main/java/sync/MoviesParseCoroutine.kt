package sync

import android.net.Uri
import app.shared.SharedHolder
import com.cyleto.data.db.SharedDatabase
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.zmtv.worker.MediaSynchronizer
import entity.ProgramEntity as ContentEntity
import result.ChannelResult
import timber.log.Timber
import tv.TvChannels

class MoviesParseCoroutine(val synchronizer: MediaSynchronizer, val listUrl: String, val database: SharedDatabase){

    suspend fun parse() {
        when (val movieResult = synchronizer.moviesUseCase.repository.fetch(listUrl)) {
            is ChannelResult.Success -> {
                // A success with null data returns early, so stored rows and the channel stay as
                // they were.
                val movieList = movieResult.data ?: return
                // The whole feed is mapped before take(15) trims it; with 40 movies, 40 entities
                // are built and the first 15 kept. Each URI segment is encoded separately, so
                // slashes inside a value cannot create new segments. A missing subtitle becomes a
                // fixed placeholder segment, and an empty name becomes "Content Name".
                val movies = movieList.content.map<Movie, ContentEntity> { movie ->
                    ContentEntity(
                        id = movie.id,
                        subscriptionId = "1234",
                        name = movie.name,
                        cardImageUrl = movie.poster,
                        description = movie.description,
                        videoUrl = Uri.parse(
                            "zmtv://movie/${Uri.encode(movie.subtitle?.let { SharedHolder.helper.toJson(it) } ?: "ErrorConvertingData")}/true/false/${
                                Uri.encode(movie.name.ifEmpty { "Content Name" })
                            }/${Uri.encode(movie.id)}/" +
                                    "${Uri.encode(movie.url)}/${Uri.encode(movie.description)}/${movie.favorite}/" +
                                    "${Uri.encode(movie.genre)}/" +
                                    "${Uri.encode(movie.cover)}/" +
                                    "${Uri.encode(movie.poster)}/" +
                                    "${Uri.encode(movie.trailer)}/" +
                                    "${Uri.encode(movie.thumbnail)}/" +
                                    "${movie.duration}/" +
                                    "${movie.position}"
                        ),
                        backgroundImageUrl = Uri.parse(movie.poster),
                        aspectRatio = 5,
                        programType = 0
                    )
                }
                    .take(15)
                    .toTypedArray()
                Timber.tag("MediaSynchronizer").i("Movies Loaded: ${movies.size}")
                // Only the ids of the 15 kept entities are passed, so a stored movie that is still
                // in the feed but past position 15 also counts as stale and is removed.
                val removedMovies =
                    database.metadataDao().findNotIn(MediaSynchronizer.MOVIE_CATEGORY.id, movies.map { it.id })
                removedMovies.forEach {
                    Timber.tag("MediaSynchronizer").i("removed movie not in: ${it.name}")
                    // Stale rows are removed before the insert, so the new batch is written after
                    // the cleanup.
                    synchronizer.removeStaleItem(database.metadataDao(),it)
                }
                database.metadataDao().insert(*movies)
                database.collectionDao().insert(MediaSynchronizer.MOVIE_CATEGORY)
                // The channel gets a fresh read of the collection rather than the in-memory array,
                // so it sees the rows as stored after removal and insertion.
                TvChannels.ChannelOps.syncChannel(
                    synchronizer.context,
                    MediaSynchronizer.MOVIE_CATEGORY,
                    database.metadataDao().getByCollectionId(
                        MediaSynchronizer.MOVIE_CATEGORY.id
                    )
                )
            }

            is ChannelResult.Failure -> synchronizer.clearMovies(database)
        }
    }

}
