/*
 * Implements MovieRepository over ResponseService, parsing each server reply with Gson into a
 * remote model and then into a domain model. getPackagedVodItems loads every home row through
 * fetch and caches the rows it got in the volatile rows field; getCategories returns that cache
 * and refresh clears it. getMovieDetails merges the server movie with the position that
 * saveProgress stored in CwMovieStore, and getContinueWatchingMovies observes the same store.
 * Calls wrapped in returnResult report their outcome as ChannelResult.
 */
package movierepository

import android.net.Uri
import app.content.ContentItem
import app.content.ContentRow
import app.content.MovieHomeItem
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieStore
import com.cyleto.data.remote.model.vod.movie.RemoteMovie
import com.cyleto.data.remote.model.vod.movie.RemoteMovieKt
import com.cyleto.data.remote.model.vod.movie.RemoteMovieListResponse
import com.cyleto.data.remote.model.vod.movie.RemoteMovieListResponseKt
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.domain.model.vod.movie.Movie
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import movie.model.MovieListResponse
import movies.MovieListFlow
import repository.utils.returnResult
import result.ChannelResult
import util.dispatchFavoriteAction

class MovieRepositoryImpl(
    private val service: ResponseService,
    private val store: CwMovieStore,
) : MovieRepository {
    private val gson = Gson()

    /**
     * Volatile, so a refresh on one thread is seen by getCategories on another.
     */
    @Volatile
    private var rows: List<ContentRow<Movie>>? = null

    override fun getCategories(): List<ContentRow<Movie>>? = rows

    override suspend fun fetch(url: String): ChannelResult<MovieListResponse?> = returnResult {
        val remote = gson.fromJson(service.getMovieResponse(url), RemoteMovieListResponse::class.java)
        ChannelResult.Success(RemoteMovieListResponseKt.asDomainModel(remote))
    }

    override suspend fun getPackagedVodItems(packages: List<MovieHomeItem>): ChannelResult<List<ContentRow<Movie>>> {
        // Rows are fetched one after another in the given order, and each outcome is kept next to
        // its home item.
        val results = packages.map { it to fetch(it.link) }
        val loaded = results.mapNotNull { (home, result) ->
            (result as? ChannelResult.Success)?.data?.let { ContentRow(home.name, home.link, it.content.toMutableList()) }
        }
        val failure = results.firstNotNullOfOrNull { it.second as? ChannelResult.Failure }
        // Failure is returned only when no row loaded and at least one failed. For example, three
        // rows with one failing give Success with two rows. An empty package list gives Success
        // with no rows, and that empty list is cached too.
        return if (loaded.isEmpty() && failure != null) failure else ChannelResult.Success(loaded.also { rows = it })
    }

    override suspend fun getMovieDetails(listUrl: String, id: String): ChannelResult<Movie> = returnResult {
        // The details URL is the list URL with the id appended as a path segment: a list path
        // ending in movies and the id 42 give a path ending in movies/42.
        val url = Uri.parse(listUrl).buildUpon().appendPath(id).build().toString()
        val movie = RemoteMovieKt.asDomainModel(gson.fromJson(service.getMovieDetails(url), RemoteMovie::class.java))
        // A movie with no stored progress keeps the position and duration that asDomainModel gave
        // it.
        store.find(id)?.let {
            movie.position = it.currentPosition
            movie.duration = it.totalDuration
        }
        ChannelResult.Success(movie)
    }

    override suspend fun setFavorite(id: String, favorite: Boolean): ChannelResult<Boolean> = returnResult {
        // One helper call serves both directions; the requested flag picks both the action word
        // and the service method.
        val reply = dispatchFavoriteAction(id, MOVIE_TYPE, if (favorite) "add" else "delete") { url ->
            if (favorite) service.addToFavorite(url) else service.deleteFromFavorite(url)
        }
        // Only status 1 counts as success. Success carries the requested flag, which
        // FavoriteAction then shows.
        if (reply.status == 1) ChannelResult.Success(favorite) else ChannelResult.Failure(reply.message)
    }

    override suspend fun saveProgress(movie: Movie) {
        // The subtitles are stored as a Gson JSON string; the other fields are copied one to one
        // into the stored row.
        store.save(
            CwMovieDto(
                id = movie.id, title = movie.name, posterUrl = movie.poster, thumbUrl = movie.thumbnail,
                coverUrl = movie.cover, plot = movie.description, genre = movie.genre, sourceUrl = movie.url,
                subtitlesJson = gson.toJson(movie.subtitle), currentPosition = movie.position,
                totalDuration = movie.duration,
            )
        )
    }

    override fun getContinueWatchingMovies(): Flow<List<ContentItem>> = MovieListFlow(store.observe())

    override fun refresh() {
        // Drops only the cached rows; the next getPackagedVodItems fills them again.
        rows = null
    }

    private companion object {
        /** The favourite kind of a movie (series are 2, live channels 3). */
        const val MOVIE_TYPE = 1
    }
}
