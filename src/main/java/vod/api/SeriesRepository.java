/*
 * Contract for fetching series data: category lists, pages of series, single series by URL or by
 * category, seasons, filtered rows, and saving watch positions. Methods that take a Continuation
 * last are Kotlin suspend functions as seen from Java, each returning either its ChannelResult or
 * a suspension marker.
 */
package vod.api;

import app.content.ContentRow;
import app.content.MovieHomeItem;
import kotlin.coroutines.Continuation;
import app.model.series.Episode;
import app.model.series.EpisodeList;
import app.model.series.EpisodeLists;
import app.model.series.SeriesListResponse;
import com.cyleto.domain.model.vod.series.Series;

import java.util.List;

import repository.VodRepository;
import result.ChannelResult;

public interface SeriesRepository extends VodRepository {
    /**
     * Takes no Continuation, so it returns its result directly.
     */
    Object getCategories();

    Object getFilteredSeries(List<MovieHomeItem> items, Continuation<? super ChannelResult<List<ContentRow<Series>>>> continuation);

    Object getSeasons(String id, Continuation<? super ChannelResult<EpisodeLists>> continuation);

    Object getSeriesByUrl(String url, Continuation<? super ChannelResult<Series>> continuation);

    Object getSeriesPage(String url, Continuation<? super ChannelResult<SeriesListResponse>> continuation);

    Object getSeriesInCategory(String listUrl, String id, Continuation<? super ChannelResult<Series>> continuation);

    Object saveWatchTime(Series series, EpisodeList episodeList, Episode episode, long position, long duration, Continuation<? super ChannelResult<Boolean>> continuation);

    void refresh();

    /** The series with a saved episode position, most recent first, as continue-watching cards. */
    kotlinx.coroutines.flow.Flow<List<app.content.ContentItem>> getContinueWatchingSeries();
}
