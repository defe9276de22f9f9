/*
 * Tests three series list view models over a SeriesUseCase built on a Retrofit client to a
 * StubServer. MainSeriesViewModel builds the home rows, AllSeriesViewModel pages through a
 * category, and SeriesSearchViewModel filters by text and genre. Each test starts a load, polls
 * with await while idling the main looper, and then reads the view model's state.
 */
package com.cyleto.ui.vod.series

import actions.CategoryAction
import app.content.Filter
import app.content.HomeItem
import app.content.MovieHomeItem
import app.dispatch.DispatcherProvider
import app.ui.state.UiState
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel
import com.cyleto.ui.viewmodels.vod.series.search.SeriesSearchViewModel
import com.cyleto.ui.vod.series.main.MainSeriesViewModel
import data.series.SeriesRepositoryImpl
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import search.SearchState
import stubs.server.StubServer
import usecase.SeriesUseCase

@RunWith(RobolectricTestRunner::class)
class SeriesListsTest {
    private lateinit var server: StubServer
    private lateinit var useCase: SeriesUseCase

    @Before
    fun start() {
        server = StubServer.start()
        server.activate("null")
        val service = Retrofit.Builder().baseUrl(server.root())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ResponseService::class.java)
        // The watch-time store is in memory and new for each test.
        useCase = SeriesUseCase(SeriesRepositoryImpl(service, MemoryCwSeriesStore()))
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to ten seconds, idling the main looper between checks and failing with "timed
     * out".
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun homeRowsEndWithSeeMoreAndEmptyRowsAreDropped() {
        val vm = MainSeriesViewModel(useCase, DispatcherProvider())
        val drama = MovieHomeItem(server.root() + "series/list?genre=1", "Drama")
        val none = MovieHomeItem(server.root() + "series/list?genre=9", "Westerns")
        // Two categories are passed: genre 1 returns series, genre 9 returns none, and the empty
        // one is expected to be dropped.
        vm.onAction(CategoryAction.ItemsLoaded(listOf(drama, none)))
        await { vm.categories.value.isNotEmpty() }
        // single() also asserts that only the Drama row survived.
        val row = vm.categories.value.single()
        assertEquals("Drama", row.title)
        assertEquals(listOf("Harbour Lights", "Night Shift", "See More"), row.items.map { it.name })
        assertTrue(row.items[0].type is HomeItem.Series2)
        // The See More card is an AllCategory carrying the row's title and link, which the
        // category grid loads.
        assertEquals(HomeItem.AllCategory("Drama", drama.link), row.items.last().type)
        assertTrue(vm.state.value.uiState is UiState.Success)
    }

    @Test
    fun categoryGridLoadsPagesInTurn() {
        val vm = AllSeriesViewModel(useCase, DispatcherProvider())
        vm.loadUrl(server.root() + "series/list", false)
        await { vm.uiState.value.event is UiState.Success }
        // The first page holds four series and a nextPage value.
        assertEquals(4, vm.uiState.value.items.size)
        val next = vm.uiState.value.nextPage
        vm.loadNextPage(next)
        // The second page adds one series, for five in all.
        await { vm.uiState.value.items.size == 5 }
        assertEquals("Harbour Kids", vm.uiState.value.items.last().name)
        // An empty nextPage marks the last page.
        assertEquals("", vm.uiState.value.nextPage)
    }

    @Test
    fun searchFiltersByTextAndGenre() {
        val vm = SeriesSearchViewModel(useCase, DispatcherProvider())
        // "harbour" matches Harbour Lights and Harbour Kids. Harbour Lights sits in the Drama row,
        // and the genre filter for "2", Comedy, leaves only Harbour Kids.
        vm.applySearch(server.root() + "series/list", SearchState("harbour", Filter("", ""), Filter("2", "Comedy")))
        await { vm.uiState.value.event !is UiState.Loading && vm.uiState.value.items.isNotEmpty() }
        assertEquals(listOf("Harbour Kids"), vm.uiState.value.items.map { it.name })

        vm.applySearch(server.root() + "series/list", SearchState("zzz"))
        // A query with no match ends in the Empty state, and the item list is cleared.
        await { vm.uiState.value.event is UiState.Empty }
        assertTrue(vm.uiState.value.items.isEmpty())
    }
}
