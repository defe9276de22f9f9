/*
 * Drives the app's home-screen parts directly under a plain Application. Workers are built from
 * AppWorkerFactory and run by hand, launcher events are sent as broadcasts through the context,
 * and the search provider is queried through the content resolver. A LauncherHost installed before
 * each test records what the app publishes, read back as rows of "preview_program" and "channel".
 * Database and provider calls go through offMain so they run on another thread. Broadcast handling
 * finishes in a coroutine, so awaitRow polls the database until the row changes. The media-sync
 * tests start their own StubServer and stop it in finally.
 */
package com.cyleto.zmtv

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.media.tv.TvContract
import android.os.Looper
import android.net.Uri
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.datastore.AppDataStoreImpl
import com.cyleto.data.remote.network.retrofit.ResponseServiceProvider
import com.cyleto.ui.vod.movies.MemoryCwMovieStore
import com.cyleto.ui.vod.series.MemoryCwSeriesStore
import data.series.SeriesRepositoryImpl
import com.cyleto.data.db.SharedDatabase
import com.cyleto.zmtv.worker.CategorySynchronizer
import com.cyleto.zmtv.worker.MediaSynchronizer
import entity.ProgramEntity
import com.google.gson.Gson
import java.net.URL
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import model.Category
import movierepository.MovieRepositoryImpl
import moviesdomain.MoviesUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Reply
import stubs.server.StubServer
import tv.LauncherHost
import usecase.SeriesUseCase
import work.AppWorkerFactory

/**
 * The Android TV home screen: category and media sync, launcher events and search. The plain
 * Application hosts them, so that WorkManager is set up here rather than by App's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resolver: ContentResolver = context.contentResolver
    private val search = Uri.parse("content://com.tv.zizo.media/search")
    private lateinit var launcher: LauncherHost

    /**
     * Runs block on a new single-thread executor and waits for its result; the ExecutionException
     * is unwrapped so callers, such as assertThrows, see the block's own exception type.
     */
    private fun <T> offMain(block: () -> T): T = try {
        Executors.newSingleThreadExecutor().submit(Callable(block)).get()
    } catch (e: ExecutionException) {
        throw e.cause!!
    }

    private fun db() = SharedDatabase.getInstance(context)

    /** The worker factory as the app builds it, the lists to sync stored at [lists] (movies, series). */
    private fun factory(lists: String = ""): AppWorkerFactory {
        // The movie and series list urls are stored as lists + "movies/list" and lists +
        // "series/list"; with server.root() they point at the stub server, and with server.root()
        // + "missing/" at paths that do not exist.
        val dataStore = AppDataStoreImpl(context)
        runBlocking {
            dataStore.setMovies(lists + "movies/list")
            dataStore.setSeries(lists + "series/list")
        }
        val service = ResponseServiceProvider.responseService
        return AppWorkerFactory(MoviesUseCase(MovieRepositoryImpl(service, MemoryCwMovieStore())),
            SeriesUseCase(SeriesRepositoryImpl(service, MemoryCwSeriesStore())), dataStore)
    }

    private fun runWorker(name: String, input: Data = Data.EMPTY, factory: AppWorkerFactory = factory()): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        // The parameters are built by hand: a fresh id, the given input, no tags and run attempt
        // 0, with one executor serving as both the background and task executor. The progress and
        // foreground updaters throw, so a worker that calls either one fails the test.
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> error("progress") }, { _, _, _ -> error("foreground") })
        // startWork().get() blocks this thread until the worker's future completes and returns its
        // Result.
        return factory.createWorker(context, name, params)!!.startWork().get()
    }

    /**
     * The categories reach the worker as a JSON list under "category_input_key".
     */
    private fun syncCategories(vararg categories: Category) = runWorker(CategorySynchronizer::class.java.name,
        Data.Builder().putString("category_input_key", Gson().toJson(categories.toList())).build())

    private fun category(id: Int, name: String) = Category(0, 0, "http://host/$id.m3u", "http://host/$id.png", "", id, name, 0)

    @Before
    fun setUp() {
        launcher = LauncherHost.install()
    }

    @Test
    fun categorySyncStoresAndPublishesCategories() {
        assertEquals(ListenableWorker.Result.success(), syncCategories(category(7, "News 24"), category(9, "Sport")))
        val programs = launcher.table("preview_program")
        assertEquals(listOf("News 24", "Sport"), programs.map { it.getAsString("title") })
        // The name and stream url are percent-encoded into single path segments: the space in
        // "News 24" becomes %20, and the url's colon and slashes become %3A and %2F.
        assertEquals("zmtv://channels/News%2024/http%3A%2F%2Fhost%2F7.m3u/-1/true", programs[0].getAsString("intent_uri"))
        assertEquals(listOf("Categories"), launcher.table("channel").map { it.getAsString("display_name") })
        // Besides publishing them, the sync stores the categories in the database under collection
        // id "2134", in the order given.
        assertEquals(listOf("7", "9"), offMain { db().metadataDao().getByCollectionId("2134").map { it.id } })
    }

    @Test
    fun categorySyncDropsStaleCategoriesFromTheLauncher() {
        syncCategories(category(7, "News 24"), category(9, "Sport"))
        // A second sync without category 7 removes its program; the empty sync that follows
        // removes every program but keeps the channel.
        syncCategories(category(9, "Sport"))
        assertEquals(listOf("9"), launcher.table("preview_program").map { it.getAsString("content_id") })
        syncCategories()
        assertEquals(emptyList<String>(), launcher.table("preview_program").map { it.getAsString("content_id") })
        assertEquals(listOf("Categories"), launcher.table("channel").map { it.getAsString("display_name") })
    }

    @Test
    fun aThreadWaitingForTheDatabaseTakesTheOneBuiltMeanwhile() {
        // Clears the cached instance so that both getInstance calls below have to build it.
        SharedDatabase.instance = null
        // The Companion object is the monitor that getInstance synchronizes on; holding it here
        // keeps the other thread waiting until this thread has built the instance.
        val lock = SharedDatabase::class.java.getField("Companion").get(null)!!
        var other: SharedDatabase? = null
        val waiting = Thread { other = SharedDatabase.getInstance(context) }
        val built = synchronized(lock) {
            waiting.start()
            // Spins until the other thread is BLOCKED on that monitor, so it has found no instance
            // and waits at the lock before this thread builds one; it must then return that
            // instance instead of building a second.
            while (waiting.state != Thread.State.BLOCKED) Thread.sleep(5)
            SharedDatabase.getInstance(context)
        }
        waiting.join()
        assertSame(built, other)
    }

    @Test
    fun searchFindsASyncedTitle() {
        syncCategories(category(7, "News 24"), category(9, "Sport"))
        val titles = offMain {
            // The search text travels as the first selectionArgs entry; "NEWS!", in another case
            // and with punctuation, still finds "News 24" and not "Sport".
            resolver.query(search, null, null, arrayOf("NEWS!"), null)!!.use { c ->
                generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("suggest_text_1")) else null }.toList()
            }
        }
        assertEquals(listOf("News 24"), titles)
    }

    @Test
    fun searchRejectsOtherPathsAndAnswersNullWithoutText() {
        assertThrows(IllegalArgumentException::class.java) {
            offMain { resolver.query(Uri.parse("content://com.tv.zizo.media/other"), null, null, arrayOf("news"), null) }
        }
        // With no selectionArgs, the provider answers null rather than an empty cursor.
        assertNull(offMain { resolver.query(search, null, null, null, null) })
    }

    private fun broadcast(action: String, extra: String? = null, id: Long = 0) {
        context.sendBroadcast(Intent(action).apply { if (extra != null) putExtra(extra, id) })
        // Idling the main looper runs the receiver's onReceive before the test goes on; the
        // receiver's coroutine may still be running afterwards.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the receiver's coroutine to bring row [id] to the state [done] asks for. */
    private fun awaitRow(id: String, done: (ProgramEntity) -> Boolean) {
        // Polls up to 100 times with 50 ms sleeps, about 5 s in all; the row must exist
        // throughout, or the !! throws.
        repeat(100) {
            if (done(offMain { db().metadataDao().getByContentId(id)!! })) return
            Thread.sleep(50)
        }
        fail("row $id never changed")
    }

    private fun launcherId(contentId: String) =
        launcher.table("preview_program").first { it.getAsString("content_id") == contentId }.getAsLong("_id")

    @Test
    fun addingAProgramToWatchNextMarksItsRow() {
        syncCategories(category(7, "News 24"), category(9, "Sport"))
        broadcast(TvContract.ACTION_PREVIEW_PROGRAM_ADDED_TO_WATCH_NEXT, TvContract.EXTRA_PREVIEW_PROGRAM_ID, launcherId("9"))
        awaitRow("9") { it.watchNext }
        // Only the program whose launcher id was broadcast is marked; row 7 stays false.
        assertEquals(false, offMain { db().metadataDao().getByContentId("7")!!.watchNext })
    }

    @Test
    fun removalsFromTheChannelAndFromWatchNextMarkTheirRows() {
        syncCategories(category(7, "News 24"))
        broadcast(TvContract.ACTION_PREVIEW_PROGRAM_BROWSABLE_DISABLED, TvContract.EXTRA_PREVIEW_PROGRAM_ID, launcherId("7"))
        awaitRow("7") { it.removedFromChannel }
        broadcast(TvContract.ACTION_PREVIEW_PROGRAM_ADDED_TO_WATCH_NEXT, TvContract.EXTRA_PREVIEW_PROGRAM_ID, launcherId("7"))
        awaitRow("7") { it.watchNext }
        // A watch-next program with content id "7" is inserted so the later broadcast carries a
        // watch-next id that leads back to row 7.
        val watchNextId = resolver.insert(TvContract.WatchNextPrograms.CONTENT_URI,
            ContentValues().apply { put(TvContract.WatchNextPrograms.COLUMN_CONTENT_ID, "7") })!!.lastPathSegment!!.toLong()
        broadcast(TvContract.ACTION_WATCH_NEXT_PROGRAM_BROWSABLE_DISABLED, TvContract.EXTRA_WATCH_NEXT_PROGRAM_ID, watchNextId)
        awaitRow("7") { !it.watchNext }
    }

    @Test
    fun initializeProgramsQueuesTheMediaSync() {
        releaseWorkManager()
        // A new WorkManager whose executor drops every task, so the queued work stays enqueued
        // where it can be found, instead of running.
        WorkManager.initialize(context, Configuration.Builder().setExecutor { }.build())
        broadcast(TvContract.ACTION_INITIALIZE_PROGRAMS)
        val work = WorkManager.getInstance(context)
        repeat(100) {
            // The work is found by a tag equal to the worker's class name.
            if (work.getWorkInfosByTag(MediaSynchronizer::class.java.name).get().isNotEmpty()) return
            Thread.sleep(50)
        }
        fail("no MediaSynchronizer work queued")
    }

    @Test
    fun mediaSyncLinksKeepTitlesAndDescriptionsWithSlashesQuestionAndHashMarksInTheirPlace() {
        val server = StubServer.start()
        try {
            // Titles and descriptions are rewritten to contain '/', '?' and '#', each of which
            // would split a path, start a query or start a fragment if left unencoded.
            val renames = mapOf("movies" to mapOf("The Long Road" to "Long/Road? #1"),
                "series" to mapOf("Harbour Lights" to "Harbour/Lights? #1", "A port town" to "A port/town? #2"))
            for ((area, pairs) in renames) {
                // The server's own list is fetched, edited and then served back on the same path.
                val list = pairs.entries.fold(URL("${server.root()}$area/list").readText()) { text, (from, to) -> text.replace(from, to) }
                server.onPath("/$area/list") { Reply.text(list) }
            }
            runWorker(MediaSynchronizer::class.java.name, factory = factory(server.root()))
            // pathSegments decodes each segment, so a title that comes back whole shows it was
            // encoded inside a single segment.
            fun link(title: String) = Uri.parse(launcher.table("preview_program").first { it.getAsString("title") == title }
                .getAsString("intent_uri")).pathSegments
            val movie = link("Long/Road? #1")
            // Movie links carry the title, id and description at segments 3, 4 and 6; series links
            // carry them at 2, 6 and 7.
            assertEquals(listOf("Long/Road? #1", "1", "Long/Road? #1: a drama film in the stand-in catalogue."), listOf(movie[3], movie[4], movie[6]))
            val series = link("Harbour/Lights? #1")
            assertEquals(listOf("Harbour/Lights? #1", "sr1", "A port/town? #2 and its families."), listOf(series[2], series[6], series[7]))
        } finally {
            server.stop()
        }
    }

    @Test
    fun mediaSyncPublishesTheStoredListsAndClearsThemWhenTheListsFail() {
        val server = StubServer.start()
        try {
            assertEquals(ListenableWorker.Result.success(), runWorker(MediaSynchronizer::class.java.name, factory = factory(server.root())))
            val rows = offMain { db().metadataDao().getByCollectionId("1234") + db().metadataDao().getByCollectionId("4321") }
            // Both program types, 0 and 1, are present across the two collections.
            assertEquals(setOf(0, 1), rows.map { it.programType }.toSet())
            assertTrue(rows.all { it.artUri.toString().endsWith("-poster.png") })
            val programs = launcher.table("preview_program")
            // The launcher's programs follow the database rows in the same order, with the same
            // titles and poster art.
            assertEquals(rows.map { it.title }, programs.map { it.getAsString("title") })
            assertEquals(rows.map { it.artUri.toString() }, programs.map { it.getAsString("poster_art_uri") })
            assertTrue(programs.all { it.getAsString("intent_uri").matches(Regex("zmtv://(movie|series)/.*")) })
            assertEquals(listOf("Movies", "Series"), launcher.table("channel").map { it.getAsString("display_name") })

            // A program the user removed stays off its channel at the next sync; the others stay on.
            val removed = programs[0].getAsString("content_id")
            broadcast(TvContract.ACTION_PREVIEW_PROGRAM_BROWSABLE_DISABLED, TvContract.EXTRA_PREVIEW_PROGRAM_ID, launcherId(removed))
            awaitRow(removed) { it.removedFromChannel }
            runWorker(MediaSynchronizer::class.java.name, factory = factory(server.root()))
            // After another sync, the published titles are the earlier ones without the first.
            assertEquals(programs.drop(1).map { it.getAsString("title") }, launcher.table("preview_program").map { it.getAsString("title") })

            // With the "missing/" prefix both list requests fail; the sync then clears the stored
            // rows and every launcher program.
            runWorker(MediaSynchronizer::class.java.name, factory = factory(server.root() + "missing/"))
            assertEquals(emptyList<ProgramEntity>(), offMain { db().metadataDao().getByCollectionId("1234") + db().metadataDao().getByCollectionId("4321") })
            assertEquals(emptyList<ContentValues>(), launcher.table("preview_program"))
        } finally {
            server.stop()
        }
    }
}
