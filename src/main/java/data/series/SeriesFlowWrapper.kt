/*
 * Turns a flow of series lists into a flow of content-item lists, one item per series in the same
 * order, and builds each item's type from its seriesId and its seasons mapped through
 * toEpisodeList. Nothing runs until collect is called, and each call collects the source anew.
 */
package data.series

import app.content.ContentItem
import app.content.HomeItem
import com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mappers.toEpisodeList

/**
 * Flow wrapper that maps each emitted list of [CwSeriesDto] to a list of [ContentItem].
 *
 * @param source The flow of list of [CwSeriesDto]
 */
class SeriesFlowWrapper(private val source: Flow<List<CwSeriesDto>>) : Flow<List<ContentItem>> {
    /**
     * Emits one mapped list for each source emission, so an empty source list yields an empty
     * list; each emit suspends the source until downstream has taken it.
     */
    override suspend fun collect(collector: FlowCollector<List<ContentItem>>) =
        source.collect { contentList: List<CwSeriesDto> ->
            collector.emit(contentList.map { item: CwSeriesDto ->
                ContentItem(
                    id = item.id,
                    description = item.description,
                    name = item.title,
                    poster = item.poster,
                    favorite = false,
                    genre = item.genre,
                    cover = item.cover,
                    thumbnail = item.thumbnail,
                    trailer = null,
                    type = HomeItem.ContinueWatchingSeries(
                        item.seriesId,
                        item.seasons.map { season: CwSeasonDto ->
                            season.toEpisodeList()
                        }
                    )
                )
            })
        }
}
