/*
 * Loads series data from the server as JSON text through ResponseService, parses it with one
 * shared Gson into remote models and maps those to domain types, returning everything as
 * ChannelResult values. Home rows loaded by getFilteredSeries are cached in rows, which
 * getCategories returns and refresh clears. Watch progress runs the other way. saveWatchTime
 * writes the series with its seasons as JSON to store, and getSeasons copies the saved positions
 * back onto freshly loaded episodes. The store's observed flow feeds the continue-watching list.
 */
package data.series

import android.net.Uri
import app.content.ContentItem
import app.content.ContentRow
import app.content.MovieHomeItem
import app.model.series.Episode
import app.model.series.EpisodeList
import app.model.series.EpisodeLists
import app.model.series.SeriesListResponse
import com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesStore
import com.cyleto.data.remote.model.vod.series.RemoteSeasonResponse
import com.cyleto.data.remote.model.vod.series.RemoteSeasonResponseKt
import com.cyleto.data.remote.model.vod.series.RemoteSeries
import com.cyleto.data.remote.model.vod.series.RemoteSeriesKt
import com.cyleto.data.remote.model.vod.series.RemoteSeriesListResponse
import com.cyleto.data.remote.model.vod.series.RemoteSeriesListResponseKt
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.domain.model.vod.series.Series
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import repository.utils.returnResult
import result.ChannelResult
import vod.api.SeriesRepository

/**
 * Series from the server (pages, home rows, details, seasons) and the episode positions kept in
 * [store] for the continue-watching row. The interface's continuation-taking methods are Kotlin suspend functions here.
 */
class SeriesRepositoryImpl(
    private val service: ResponseService,
    private val store: CwSeriesStore,
) : SeriesRepository {
    /**
     * One Gson instance parses every server reply and also produces seasonsJson in saveWatchTime.
     */
    private val gson = Gson()

    /**
     * Volatile, so a list written by getFilteredSeries on one thread is seen by getCategories on
     * another. Null means nothing has been loaded since construction or the last refresh.
     */
    @Volatile
    private var rows: List<ContentRow<Series>>? = null

    override fun getCategories(): List<ContentRow<Series>>? = rows

    /**
     * Only drops the cache. The next getFilteredSeries call fills it again.
     */
    override fun refresh() {
        rows = null
    }

    /**
     * Shared by getSeriesPage and getFilteredSeries, so home rows and category pages parse the
     * same response shape.
     */
    private suspend fun page(url: String): ChannelResult<SeriesListResponse> = returnResult {
        val remote = gson.fromJson(service.getSeriesResponse(url), RemoteSeriesListResponse::class.java)
        ChannelResult.Success(RemoteSeriesListResponseKt.asDomainModel(remote))
    }

    /**
     * Shared by getSeriesByUrl and getSeriesInCategory, so both end in one details request.
     */
    private suspend fun series(url: String): ChannelResult<Series> = returnResult {
        ChannelResult.Success(RemoteSeriesKt.asDomainModel(gson.fromJson(service.getSeriesDetails(url), RemoteSeries::class.java)))
    }

    /** The first page of each home row; rows that fail to load are left out. */
    override suspend fun getFilteredSeries(items: List<MovieHomeItem>): ChannelResult<List<ContentRow<Series>>> {
        // map calls the suspending page for each item in turn, so the pages load one after another
        // and not in parallel; three items mean three sequential requests. Each pair keeps a
        // result together with its home item, which supplies the row's name and link.
        val results = items.map { it to page(it.link) }
        val loaded = results.mapNotNull { (home, result) ->
            (result as? ChannelResult.Success)?.data?.let { ContentRow(home.name, home.link, it.content.toMutableList()) }
        }
        // Only the first failure is kept, and it is returned only when no row loaded.
        val failure = results.firstNotNullOfOrNull { it.second as? ChannelResult.Failure }
        // Example: three items where two load and one fails give Success with two rows, and those
        // rows replace the cache. Three failures give the first Failure and leave rows unchanged.
        // An empty items list has no failure, so it gives Success of an empty list, which also
        // replaces the cache.
        return if (loaded.isEmpty() && failure != null) failure else ChannelResult.Success(loaded.also { rows = it })
    }

    /** The seasons at [id] (a series' season address), with the positions saved for them. */
    override suspend fun getSeasons(id: String): ChannelResult<EpisodeLists> = returnResult {
        val seasons = RemoteSeasonResponseKt.asDomainModel(gson.fromJson(service.getSeriesSeasonsResponse(id), RemoteSeasonResponse::class.java))
        // A saved season's count is used as an index into episodeLists, and episodes are matched
        // by their episode field. Out-of-range seasons and unmatched episodes are skipped. With no
        // store entry for id, the seasons come back without saved positions.
        store.find(id)?.seasons?.forEach { saved ->
            seasons.episodeLists.getOrNull(saved.count)?.episodeList?.forEach { episode ->
                saved.episodes.firstOrNull { it.episode == episode.episode }?.let {
                    // Writes into the freshly parsed episode objects in place, so the returned
                    // EpisodeLists carries the values. Example: a saved season with count 1
                    // holding episode 3 at position 120000 sets that position on episode 3 of
                    // episodeLists[1].
                    episode.position = it.position
                    episode.duration = it.duration
                }
            }
        }
        ChannelResult.Success(seasons)
    }

    override suspend fun getSeriesByUrl(url: String): ChannelResult<Series> = series(url)

    /** One page of a category, a search or a next-page link. */
    override suspend fun getSeriesPage(url: String): ChannelResult<SeriesListResponse> = page(url)

    /** The series [id] as listed under the list address [listUrl]. */
    override suspend fun getSeriesInCategory(listUrl: String, id: String): ChannelResult<Series> =
        series(Uri.parse(listUrl).buildUpon().appendPath(id).build().toString())

    /** Saves the episode's position and duration with its series for the continue-watching row. */
    override suspend fun saveWatchTime(
        series: Series, episodeList: EpisodeList, episode: Episode, position: Long, duration: Long
    ): ChannelResult<Boolean> {
        // Set on the caller's episode object before serializing. If that object is in the list
        // written below, the stored JSON includes the new position and duration.
        episode.position = position
        episode.duration = duration
        // When the series has no season list, only the season being played is stored.
        val seasons = series.seasonList.ifEmpty { listOf(episodeList) }.map { CwSeasonDto(it.count, it.episodeList) }
        store.save(
            CwSeriesDto(
                id = series.id, title = series.name, poster = series.poster, thumbnail = series.thumbnail,
                cover = series.cover, description = series.description, genre = series.genre,
                seriesId = series.season, seasonsJson = gson.toJson(seasons),
            )
        )
        // Always Success(true) once save has returned. Nothing here catches an exception thrown by
        // save, so it propagates to the caller.
        return ChannelResult.Success(true)
    }

    /**
     * Passes the store's observed flow to SeriesFlowWrapper, whose result is returned as the flow
     * of ContentItem lists.
     */
    override fun getContinueWatchingSeries(): Flow<List<ContentItem>> = SeriesFlowWrapper(store.observe())
}
