/*
 * Tests SeriesDetailsViewModel without any UI. It is built directly over a Retrofit
 * ResponseService pointed at a StubServer and a SeriesRepositoryImpl backed by
 * MemoryCwSeriesStore. Each test opens a series with a SetupEvent, waits until uiState leaves
 * Loading, and then checks seasons and episodes, favourite toggling, continue-watching storage or
 * a failing season list. The store field is shared by every view model a test opens, so watch time
 * saved by one is read when the same series is opened again.
 */
package com.cyleto.ui.vod.series

import app.config.HostConfig
import app.content.HomeItem
import app.dispatch.DispatcherProvider
import app.ui.state.UiState
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesStore
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.ui.vod.series.detail.FavoriteApi
import com.cyleto.ui.vod.series.detail.SeriesDetailsServices
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import data.series.SeriesRepositoryImpl
import event.SeriesDetailsEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import playback.PlaybackAction
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** Continue-watching storage in memory (the ObjectBox one loads a native library on x86-64 only). */
class MemoryCwSeriesStore : CwSeriesStore {
    /**
     * Saved entries, newest first. observe returns this flow itself, so collectors see every save.
     */
    val saved = MutableStateFlow<List<CwSeriesDto>>(emptyList())
    override fun observe() = saved
    /**
     * Matches the first entry whose seriesId equals the passed value, which is the most recently
     * saved one.
     */
    override fun find(seasonsUrl: String) = saved.value.firstOrNull { it.seriesId == seasonsUrl }
    override fun save(series: CwSeriesDto) {
        // Puts the saved entry in front and drops any older entry with the same id, so saving A,
        // then B, then A again leaves [A, B].
        saved.value = listOf(series) + saved.value.filter { it.id != series.id }
    }
}

@RunWith(RobolectricTestRunner::class)
class SeriesDetailsViewModelTest {
    private lateinit var server: StubServer
    private lateinit var service: ResponseService
    private val store = MemoryCwSeriesStore()

    @Before
    fun start() {
        server = StubServer.start()
        server.activate("null")
        service = Retrofit.Builder().baseUrl(server.root())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ResponseService::class.java)
        // Favourite toggles go to the server's favorite path, which is read from the global
        // HostConfig.
        HostConfig.favoriteUrl = server.root() + "favorite"
    }

    @After
    fun stop() = server.stop()

    private val repository by lazy { SeriesRepositoryImpl(service, store) }

    /**
     * Polls for up to ten seconds, idling the main looper between checks so posted work runs. Past
     * the deadline, check throws IllegalStateException with "timed out".
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Each call builds a new view model over the same repository and store, which is how the tests
     * reopen a series.
     */
    private fun open(id: String): SeriesDetailsViewModel {
        val vm = SeriesDetailsViewModel(DispatcherProvider(), repository, SeriesDetailsServices(FavoriteApi(service)))
        vm.onEvent(SeriesDetailsEvent.SetupEvent(server.root() + "series/list", id))
        // Returns on both Success and Error; callers assert which one it was.
        await { vm.uiState.value !is UiState.Loading }
        return vm
    }

    @Test
    fun detailsShowSeasonsAndEpisodesAndToggleFavourite() {
        val vm = open("sr1")
        assertTrue(vm.uiState.value is UiState.Success)
        assertEquals("Harbour Lights", vm.series.value!!.name)
        // The seasons' count values are 0 and 1, while episode numbers start at 1.
        assertEquals(listOf(0, 1), vm.seasons.value.map { it.count })
        assertEquals(listOf(1, 2, 3), vm.episodes.value.map { it.episode })
        vm.onEvent(SeriesDetailsEvent.SelectSeason(1))
        // Selecting season index 1 swaps in its two episodes.
        assertEquals(listOf(1, 2), vm.episodes.value.map { it.episode })
        assertEquals(1, vm.state.value.selectedSeasonIndex)

        vm.onEvent(SeriesDetailsEvent.ToggleFavorite)
        await { vm.series.value!!.favorite }
        // A new view model reads the favourite state afresh, so the toggle held beyond the first
        // view model.
        assertTrue(open("sr1").series.value!!.favorite)
        vm.onEvent(SeriesDetailsEvent.ToggleFavorite)
        await { !vm.series.value!!.favorite }
        assertEquals(false, open("sr1").series.value!!.favorite)
    }

    @Test
    fun watchTimeIsSavedAndDetailsReopenAtTheContinueWatchingEpisode() {
        val vm = open("sr1")
        vm.onEvent(SeriesDetailsEvent.SelectSeason(1))
        vm.onEvent(SeriesDetailsEvent.SelectEpisode(1))
        vm.savePlaybackProgress(PlaybackAction.SaveProgress(60_000, 120_000))
        // The save runs asynchronously, so the test waits until the memory store has the entry.
        await { store.saved.value.isNotEmpty() }

        // first() takes the flow's current list, and single() fails unless there is exactly one
        // continue-watching card.
        val card = runBlocking { repository.getContinueWatchingSeries().first() }.single()
        assertEquals("sr1", card.seriesId)
        // The card carries both of sr1's seasons.
        assertEquals(2, (card.type as HomeItem.ContinueWatchingSeries).seasonList.size)

        val reopened = open("sr1")
        // The reopened view model restores season index 1 and episode index 1 from the stored
        // entry.
        assertEquals(1, reopened.state.value.selectedSeasonIndex)
        assertEquals(1, reopened.state.value.selectedEpisodeIndex)
        assertEquals(60_000L, reopened.episodes.value[1].position)
    }

    @Test
    fun aSeasonListThatFailsShowsTheError() {
        val vm = open("sr4")
        assertTrue(vm.uiState.value is UiState.Error)
        assertTrue(vm.seasons.value.isEmpty())
    }
}
