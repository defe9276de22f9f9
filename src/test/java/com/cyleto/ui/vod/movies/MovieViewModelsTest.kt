/*
 * Tests the movie view models without the app's dependency graph. The setup is a plain
 * Application, a Retrofit ResponseService pointed at a StubServer, and a MoviesUseCase over
 * MovieRepositoryImpl with an in-memory continue-watching store. Each view model is built by hand
 * with a DispatcherProvider and sent actions. A local await then polls until its state flow
 * changes. The tests cover home rows with See More and continue watching, paging in a category
 * grid, search filters, favourite toggling and a restored position.
 */
package com.cyleto.ui.vod.movies

import actions.CategoryAction
import app.config.HostConfig
import app.content.Filter
import app.content.HomeItem
import app.content.MovieHomeItem
import app.dispatch.DispatcherProvider
import app.ui.state.UiState
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel
import com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import com.cyleto.ui.vod.movies.main.MainMoviesViewModel
import detailevents.MovieDetailsEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import movierepository.MovieRepositoryImpl
import moviesdomain.MoviesUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import search.SearchState
import stubs.server.StubServer
import usecase.MoviesUseCases
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MovieViewModelsTest {
    private lateinit var server: StubServer
    private lateinit var useCase: MoviesUseCase
    /**
     * Shared by the repository and read back in the continue-watching assertions; a new one for
     * each test instance.
     */
    private val store = MemoryCwMovieStore()

    @Before
    fun start() {
        server = StubServer.start()
        val service = Retrofit.Builder().baseUrl(server.root())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ResponseService::class.java)
        // HostConfig is global, and pointing favoriteUrl at the server makes the favourite calls
        // reach it.
        HostConfig.favoriteUrl = server.root() + "favorite"
        // This useCase is passed for both parameters of MoviesUseCases and to every detail view
        // model, so all of them share one repository and one store.
        useCase = MoviesUseCase(MovieRepositoryImpl(service, store))
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to 10 s. Each round runs main-looper tasks due within 100 ms, then sleeps 10 ms
     * so background coroutines can post results. Past the deadline, check throws
     * IllegalStateException("timed out").
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private val list get() = server.root() + "movies/list"

    @Test
    fun homeRowsGetSeeMoreAndContinueWatchingComesFromTheStore() {
        val vm = MainMoviesViewModel(MoviesUseCases(useCase, useCase), DispatcherProvider())
        // the search finds one movie: a one-item row still takes its See More card
        val rows = listOf(MovieHomeItem("$list?genre=1", "Drama"), MovieHomeItem("$list?search=laugh", "Laugh"),
            MovieHomeItem("$list?search=nothing", "Empty"))
        // Three rows are sent; the search for "nothing" returns no movies and its row is dropped,
        // which leaves Drama and Laugh.
        vm.onAction(CategoryAction.ItemsLoaded(rows))
        await { vm.categories.value.isNotEmpty() }
        assertEquals(listOf("Drama", "Laugh"), vm.categories.value.map { it.title })
        // The Laugh row holds one movie plus a See More card whose type is AllCategory, carrying
        // the row's title and URL.
        assertEquals(listOf("Laugh Track", "See More"), vm.categories.value[1].items.map { it.title })
        assertEquals(HomeItem.AllCategory("Laugh", "$list?search=laugh"), vm.categories.value[1].items.last().type)
        assertTrue(vm.state.value.uiState is UiState.Success)

        val details = MovieDetailViewModel(useCase, DispatcherProvider(), useCase.repository)
        details.onAction(MovieDetailsEvent.Load(list, "3"))
        await { details.uiState.value.movie != null }
        // Saves 65 000 of 90 000 ms; first { it.isNotEmpty() } suspends until the store emits the
        // saved entry.
        details.onAction(MovieDetailsEvent.PositionChanged(65_000, 90_000))
        val cw = runBlocking { useCase.repository.getContinueWatchingMovies().first { it.isNotEmpty() } }
        assertEquals(listOf("Quiet Storm"), cw.map { it.title })
        val item = cw[0].type as HomeItem.ContinueWatchingMovie
        assertEquals(65_000, item.position)
        assertEquals(90_000, item.duration)
    }

    @Test
    fun categoryGridLoadsPagesUntilTheLastAndAFailedPageShowsAnError() {
        val vm = AllMoviesViewModel(useCase, DispatcherProvider())
        // The first page of genre 2 gives four items and the category name Comedy.
        vm.loadUrl("$list?genre=2", false)
        await { vm.uiState.value.event is UiState.Success }
        assertEquals("Comedy", vm.uiState.value.categoryName)
        assertEquals(4, vm.uiState.value.items.size)
        // Loading nextPage brings the fifth item; an empty nextPage then marks the last page, and
        // the loading flag is cleared.
        vm.loadNextPage(vm.uiState.value.nextPage)
        await { vm.uiState.value.items.size == 5 }
        assertEquals("", vm.uiState.value.nextPage)
        assertFalse(vm.uiState.value.isLoadingNextPage)

        // The server does not serve this path, so the state becomes Error while the five loaded
        // items stay.
        vm.loadNextPage(server.root() + "movies/missing")
        await { vm.uiState.value.event is UiState.Error }
        assertEquals(5, vm.uiState.value.items.size)
    }

    @Test
    fun searchSendsQueryLanguageAndGenreAndAnEmptyResultIsEmpty() {
        val vm = MoviesSearchViewModel(useCase, DispatcherProvider())
        // The query "the" with language 2 (French) and genre 2 (Comedy) leaves one movie.
        vm.applySearch(list, SearchState("the", Filter("2", "French"), Filter("2", "Comedy")))
        await { vm.uiState.value.event is UiState.Success }
        assertEquals(listOf("The Wrong Door"), vm.uiState.value.items.map { it.name })

        // Empty filters and a query nothing matches give the Empty state and no items.
        vm.applySearch(list, SearchState("zzz", Filter("", ""), Filter("", "")))
        await { vm.uiState.value.event is UiState.Empty }
        assertTrue(vm.uiState.value.items.isEmpty())
    }

    @Test
    fun favouriteTogglesOnAndOffOnTheServer() {
        val vm = MovieDetailViewModel(useCase, DispatcherProvider(), useCase.repository)
        vm.onAction(MovieDetailsEvent.Load(list, "2"))
        await { vm.uiState.value.movie != null }
        assertFalse(vm.uiState.value.movie!!.favorite)
        // movie.value stays null until a position is saved, as the last test shows.
        assertNull(vm.movie.value)

        vm.onAction(MovieDetailsEvent.AddToFavorites("2"))
        await { vm.uiState.value.movie!!.favorite }
        // The server's state map gains this key when the add reaches it and loses it on removal,
        // which shows both calls were sent.
        assertTrue(server.state().containsKey("fav:null:movie:2"))
        vm.onAction(MovieDetailsEvent.RemoveFromFavorites("2"))
        await { !vm.uiState.value.movie!!.favorite }
        assertFalse(server.state().containsKey("fav:null:movie:2"))
    }

    @Test
    fun savedPositionComesBackWithTheDetailsAndAMissingMovieIsAnError() {
        val vm = MovieDetailViewModel(useCase, DispatcherProvider(), useCase.repository)
        vm.onAction(MovieDetailsEvent.Load(list, "5"))
        await { vm.uiState.value.movie != null }
        vm.onAction(MovieDetailsEvent.PositionChanged(42_000, 100_000))
        await { vm.movie.value != null }

        // A second view model over the same store reads the position saved by the first; waiting
        // on movie.value ensures the saved entry has arrived.
        val again = MovieDetailViewModel(useCase, DispatcherProvider(), useCase.repository)
        again.onAction(MovieDetailsEvent.Load(list, "5"))
        await { again.movie.value != null }
        assertEquals(42_000, again.uiState.value.movie!!.position)
        assertEquals(100_000, again.uiState.value.movie!!.duration)

        // Reusing again for an unknown id ends in the Error state.
        again.onAction(MovieDetailsEvent.Load(list, "99"))
        await { again.uiState.value.state is UiState.Error }
    }
}
