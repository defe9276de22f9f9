package sync

import android.net.Uri
import com.cyleto.data.db.SharedDatabase
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.zmtv.worker.MediaSynchronizer
import entity.ProgramEntity as ContentEntity
import result.ChannelResult
import timber.log.Timber
import tv.TvChannels

class SeriesParseCoroutine(val synchronizer: MediaSynchronizer,val listUrl: String,val database: SharedDatabase){

    suspend fun parse() {
        when (val seriesResult = synchronizer.seriesUseCase.seriesPages.repository.getSeriesPage(listUrl)) {
            is ChannelResult.Success -> {
                // Null data on success ends the call without touching the database or the channel.
                val seriesList = seriesResult.data ?: return
                // All series in the page are mapped, and take(15) keeps the first 15. Name, cover,
                // poster, trailer and the later fields are URI-encoded one by one, so each stays a
                // single path segment. An empty name becomes "Content Name".
                val series = seriesList.content.map<Series, ContentEntity> { series ->
                    ContentEntity(
                                id = series.id,
                                subscriptionId = "4321",
                                name = series.name,
                                cardImageUrl = series.poster,
                                description = series.description,
                                videoUrl = Uri.parse("zmtv://series/true/true/${Uri.encode(series.name.ifEmpty { "Content Name" })}/${Uri.encode(series.cover)}/" +
                                        "${Uri.encode(series.poster)}/${Uri.encode(series.trailer)}/${series.id}/${Uri.encode(series.description.ifEmpty { null })}/${series.favorite}/" +
                                        "${Uri.encode(series.genre)}/${Uri.encode(series.thumbnail)}/${Uri.encode(series.season)}"),
                                backgroundImageUrl = Uri.parse(series.poster),
                                aspectRatio = 5,
                                programType = 1
                            )
                    }
                    .take(15)
                    .toTypedArray()
                Timber.tag("MediaSynchronizer").i("Series Loaded: ${series.size}")
                // Rows in the series collection whose id is not among the 15 kept ones are
                // returned, including series that are further down the same page.
                val removedSeries = database.metadataDao().findNotIn(MediaSynchronizer.SERIES_CATEGORY.id,series.map { it.id })
                removedSeries.forEach {
                    Timber.tag("MediaSynchronizer").i("removed series not in: ${it.name}")
                    synchronizer.removeStaleItem(database.metadataDao(),it)
                }
                database.metadataDao().insert(*series)
                database.collectionDao().insert(MediaSynchronizer.SERIES_CATEGORY)
                // The channel is built from what the database holds after the removals and
                // inserts, not from the mapped array.
                TvChannels.ChannelOps.syncChannel(synchronizer.context,MediaSynchronizer.SERIES_CATEGORY, database.metadataDao().getByCollectionId(
                    MediaSynchronizer.SERIES_CATEGORY.id
                ))
            }
            is ChannelResult.Failure -> synchronizer.clearSeries(database)
        }
    }

}
