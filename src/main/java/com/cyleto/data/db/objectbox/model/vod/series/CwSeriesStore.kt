/*
 * Contract for the continue-watching series list: a live stream, lookup by seasons address, and
 * save.
 */
package com.cyleto.data.db.objectbox.model.vod.series

import kotlinx.coroutines.flow.Flow

/** Continue-watching storage: the series with a saved episode position, most recent first. */
interface CwSeriesStore {
    fun observe(): Flow<List<CwSeriesDto>>
    fun find(seasonsUrl: String): CwSeriesDto?
    fun save(series: CwSeriesDto)
}
