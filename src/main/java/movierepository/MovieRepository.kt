/*
 * Declares the movie data operations the screens use. Server calls return ChannelResult. Progress
 * is written locally by saveProgress and read back through the continue-watching flow.
 */
package movierepository

import app.content.ContentItem
import app.content.ContentRow
import app.content.MovieHomeItem
import com.cyleto.domain.model.vod.movie.Movie
import kotlinx.coroutines.flow.Flow
import movie.model.MovieListResponse
import repository.VodRepository
import result.ChannelResult

/** Movies from the server (pages, home rows, details, favourites) and the local progress. */
interface MovieRepository : VodRepository {
    /** One page of a category, a search or a next-page link. */
    suspend fun fetch(url: String): ChannelResult<MovieListResponse?>

    /** The first page of each home row; rows that fail to load are left out. */
    suspend fun getPackagedVodItems(packages: List<MovieHomeItem>): ChannelResult<List<ContentRow<Movie>>>

    /** The movie [id] as listed under [listUrl], with its saved position. */
    suspend fun getMovieDetails(listUrl: String, id: String): ChannelResult<Movie>

    /** Adds the movie to the favourites, or removes it; Success holds the new favourite flag. */
    suspend fun setFavorite(id: String, favorite: Boolean): ChannelResult<Boolean>

    /** Stores the movie's position and duration for the continue-watching row. */
    suspend fun saveProgress(movie: Movie)

    /**
     * Builds the continue-watching items from the stored progress that saveProgress writes.
     */
    fun getContinueWatchingMovies(): Flow<List<ContentItem>>
}
