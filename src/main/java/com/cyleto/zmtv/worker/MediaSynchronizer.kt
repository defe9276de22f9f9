/*
 * Runs as a WorkManager coroutine job that reads the stored movie and series lists and hands each
 * one to a parse coroutine, along with itself and the shared database. Removal goes through
 * removeStaleItem, which deletes the database row and the launcher program together. clearMovies
 * and clearSeries apply it to every row of one collection.
 */
package com.cyleto.zmtv.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.datastore.AppDataStore
import com.cyleto.data.db.SharedDatabase
import dao.MediaMetadataDao
import entity.CollectionEntity
import entity.ProgramEntity
import moviesdomain.MoviesUseCase
import sync.MoviesParseCoroutine
import sync.SeriesParseCoroutine
import tv.TvChannels
import usecase.SeriesUseCase

/**
 * Mirrors the stored movie and series lists (the data store's `movies` and `series` keys) into the
 * Movies and Series channels of the Android TV home screen.
 */
class MediaSynchronizer(
    val context: Context,
    params: WorkerParameters,
    val moviesUseCase: MoviesUseCase,
    val seriesUseCase: SeriesUseCase,
    private val dataStore: AppDataStore,
) : CoroutineWorker(context, params) {

    /**
     * A missing list skips its parse, and movies are parsed before series; the job reports success
     * whatever the parsers found, unless one of them throws.
     */
    override suspend fun doWork(): Result {
        val database = SharedDatabase.getInstance(context)
        dataStore.getMovies()?.let { MoviesParseCoroutine(this, it, database).parse() }
        dataStore.getSeries()?.let { SeriesParseCoroutine(this, it, database).parse() }
        return Result.success()
    }

    /** Deletes the row and takes its program off the home screen. */
    fun removeStaleItem(dao: MediaMetadataDao, item: ProgramEntity) {
        dao.delete(item)
        TvChannels.ops.removeProgram(context, item)
    }

    fun clearMovies(database: SharedDatabase) = clear(database, MOVIE_CATEGORY)

    fun clearSeries(database: SharedDatabase) = clear(database, SERIES_CATEGORY)

    /**
     * Rows are looked up by the collection's id, the value the collectionId column holds, and each
     * is removed one at a time.
     */
    private fun clear(database: SharedDatabase, collection: CollectionEntity) =
        database.metadataDao().getByCollectionId(collection.id).forEach { removeStaleItem(database.metadataDao(), it) }

    /**
     * Fixed collections whose ids tag every movie or series row; JvmField lets Java code read them
     * as plain static fields.
     */
    companion object {
        @JvmField
        val MOVIE_CATEGORY = CollectionEntity("1234", "Movies", null)

        @JvmField
        val SERIES_CATEGORY = CollectionEntity("4321", "Series", null)
    }
}
