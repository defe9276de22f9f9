/*
 * Builds the app's two synchronizer workers from the worker class name WorkManager asks for,
 * passing them the injected movies and series use cases and the data store; returning null hands
 * creation back to WorkManager.
 */
package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.datastore.AppDataStore
import com.cyleto.zmtv.worker.CategorySynchronizer
import com.cyleto.zmtv.worker.MediaSynchronizer
import moviesdomain.MoviesUseCase
import usecase.SeriesUseCase

/** Creates the app's workers with what they need; other class names fall back to WorkManager's default. */
class AppWorkerFactory(
    private val moviesUseCase: MoviesUseCase,
    private val seriesUseCase: SeriesUseCase,
    private val dataStore: AppDataStore,
) : WorkerFactory() {
    override fun createWorker(context: Context, workerClassName: String, params: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            // Names are compared in full, package included.
            MediaSynchronizer::class.java.name -> MediaSynchronizer(context, params, moviesUseCase, seriesUseCase, dataStore)
            // CategorySynchronizer gets only the context and the parameters.
            CategorySynchronizer::class.java.name -> CategorySynchronizer(context, params)
            else -> null
        }
}
