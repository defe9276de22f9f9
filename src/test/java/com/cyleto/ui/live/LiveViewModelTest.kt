/*
 * Exercises LiveViewModel, LiveRepository and the live-TV views and dialogs against a local
 * StubServer, under Robolectric so Android views and the main looper run on the JVM. Each test
 * gets a fresh server, a Retrofit ResponseService pointed at it and a HostConfig favourite URL. It
 * then drives the view model only through handleEvent and reads its state flows. Replies arrive on
 * network threads while state changes are posted to the main looper, so tests call await, which
 * pumps the looper until a condition holds, before asserting. Channel orders a repository stores
 * outlive it, so a later repository reads them back.
 */
package com.cyleto.ui.live

import app.config.HostConfig
import app.data.repository.LiveRepository
import app.dispatch.DispatcherProvider
import app.live.events.CategoryEvent
import app.ui.channel.ChannelAdapter
import android.widget.ListView
import typedialog.TypeDialog
import dialog.OrderDialog
import app.live.events.LiveEventsHandler
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.FragmentLiveBinding
import app.ui.codeinput.ChannelSkipperDialog
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import org.robolectric.Robolectric
import com.tv.zizo.R
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import model.Channel
import screenstate.LiveEvent
import app.ui.state.UiState
import com.cyleto.data.remote.network.retrofit.ResponseService
import kotlinx.coroutines.runBlocking
import model.Category
import model.SubCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import result.ChannelResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * Robolectric supplies the Application, the main looper and view inflation that the adapter,
 * dialog and layout tests need.
 */
@RunWith(RobolectricTestRunner::class)
class LiveViewModelTest {
    /**
     * Recreated in start for every test, so no favourites or stored server state carry over
     * between tests.
     */
    private lateinit var server: StubServer
    private lateinit var service: ResponseService

    @Before
    fun start() {
        server = StubServer.start()
        // Gson turns the stub's JSON into model objects; the base URL is the server root, so
        // category URLs built from server.root() reach the same host.
        service = Retrofit.Builder().baseUrl(server.root())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ResponseService::class.java)
        // HostConfig is global, so this is set before every test; pointing favourites at the stub
        // lets tests read the stored favourites back from server.state().
        HostConfig.favoriteUrl = server.root() + "favorite"
    }

    /**
     * Runs after every test even when an assertion fails, so the server is always stopped.
     */
    @After
    fun stop() = server.stop()

    /**
     * Each call gives a new repository; reorderIsKeptAndReset relies on this to show that a stored
     * order outlives the repository that wrote it.
     */
    private fun repository() = LiveRepository(service, RuntimeEnvironment.getApplication())

    /**
     * Only the id and type vary; the channel URL asks the stub for that id, so category(2, 1)
     * passes id 2, "C2" and type 1.
     */
    private fun category(id: Int, type: Int = 0) =
        Category(1, 0, server.root() + "live/channels?category=$id", "", "", id, "C$id", type)

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    private fun await(condition: () -> Boolean) {
        // A 10 s deadline, after which check throws "timed out" and fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass runs up to 300 ms of posted main-looper work, then sleeps 10 ms so the
            // network threads can deliver the next reply.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // A final 400 ms idle lets work posted just after the condition became true, such as
        // selection updates, settle before the caller asserts.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    private fun names(vm: LiveViewModel) = vm.filteredChannels.value.map { it.name }

    @Test
    fun opensSecondCategoryAndSelectsFirstChannel() {
        val vm = LiveViewModel(repository(), DispatcherProvider())
        // With two categories set, the view model loads the second one, category 3, whose only
        // channel is Cartoons, id 301, selected at index 0.
        vm.handleEvent(CategoryEvent.SetCategories(listOf(category(1), category(3))))
        await { vm.filteredChannels.value.isNotEmpty() }
        assertEquals(listOf("Cartoons"), names(vm))
        assertEquals(301, vm.channelSelectionState.value.first.id)
        assertEquals(0, vm.channelIndexState.value)

        // Selecting category 1 replaces the list with its three channels in the server's order.
        vm.handleEvent(CategoryEvent.SelectCategory(category(1), 0))
        await { vm.filteredChannels.value.size == 3 }
        assertEquals(listOf("World News", "City News", "Business Now"), names(vm))
        // types come from the channels' types, upper-cased, "ALL" first
        vm.handleEvent(CategoryEvent.UpdateTypes.INSTANCE)
        assertEquals(listOf("ALL", "NEWS", "LOCAL"), vm.typeOptionsState.value)
    }

    @Test
    fun emptyCategoryAndFailedLoad() {
        val vm = LiveViewModel(repository(), DispatcherProvider())
        // Category 7 loads with no channels, which ends in UiState.Empty rather than Error; the
        // identity check works because Empty is a single INSTANCE.
        vm.handleEvent(CategoryEvent.SelectCategory(category(7), 0))
        await { vm.loadedChannels.value === UiState.Empty.INSTANCE }
        assertTrue(vm.filteredChannels.value.isEmpty())
        // stepping to the next or previous channel of an empty list changes nothing
        vm.handleEvent(CategoryEvent.NextChannel.INSTANCE)
        vm.handleEvent(CategoryEvent.PreviousChannel.INSTANCE)
        // A URL the stub does not serve makes this load fail, so loadedChannels turns into
        // UiState.Error.
        vm.handleEvent(CategoryEvent.SelectCategory(Category(0, 0, server.root() + "nothing", "", "", 8, "", 0), 1))
        await { vm.loadedChannels.value is UiState.Error }
    }

    @Test
    fun favouriteAddRemoveAndFailure() {
        val vm = LiveViewModel(repository(), DispatcherProvider())
        vm.handleEvent(CategoryEvent.SelectCategory(category(1), 0))
        await { vm.filteredChannels.value.size == 3 }
        val first = vm.filteredChannels.value[0]
        // Toggling the first channel sends an add to the favourite URL; the stub stores a key
        // ending in the channel id, here :101.
        vm.handleEvent(CategoryEvent.ToggleFavorite(first, 0))
        await { vm.channelSelectionState.value.first.favorite }
        // vm.channels holds the full list, so the flag shows there as well as on the selected
        // channel.
        assertTrue(vm.channels[0].favorite)
        assertTrue(server.state().keys.any { it.endsWith(":101") })
        // favourites only
        vm.handleEvent(CategoryEvent.ToggleFavoritesOnly.INSTANCE)
        // Only World News is a favourite, so the filtered list shrinks from 3 channels to 1.
        await { vm.filteredChannels.value.size == 1 }
        assertEquals(listOf("World News"), names(vm))
        // Toggling the same channel again removes it, and the stub drops its :101 key.
        vm.handleEvent(CategoryEvent.ToggleFavorite(vm.channelSelectionState.value.first, 0))
        await { !vm.channelSelectionState.value.first.favorite }
        assertFalse(server.state().keys.any { it.endsWith(":101") })
        // the server refuses an unknown channel: nothing changes
        val result = runBlocking { vm.repository.addFavorite(999, server.root() + "favorite?id=999&action=add") }
        // Id 999 is not one of the stub's channels, so the repository returns a Failure result.
        assertTrue(result is ChannelResult.Failure)
    }

    @Test
    fun reorderIsKeptAndReset() {
        val vm = LiveViewModel(repository(), DispatcherProvider())
        vm.handleEvent(CategoryEvent.SelectCategory(category(1), 0))
        await { vm.filteredChannels.value.size == 3 }
        // MoveChannel(2) swaps the selected channel at index 0 with index 2: [World, City,
        // Business] becomes [Business, City, World], and the selection follows World News to index
        // 2.
        vm.handleEvent(CategoryEvent.MoveChannel(2))
        await { names(vm).first() == "Business Now" }
        assertEquals(listOf("Business Now", "City News", "World News"), names(vm))
        assertEquals(2, vm.channelIndexState.value)

        // a new repository reads the stored order; the reset restores the server's order
        val again = repository()
        val loaded = runBlocking { again.getChannels(category(1)) } as ChannelResult.Success
        assertEquals(listOf(103, 102, 101), loaded.data.map { it.id })
        runBlocking { again.resetChannelOrders() }
        val reset = runBlocking { again.getChannels(category(1)) } as ChannelResult.Success
        assertEquals(listOf(101, 102, 103), reset.data.map { it.id })
    }

    @Test
    fun localFilterSearchAndSubCategoryOrder() {
        val repo = repository()
        // Category 2 with type 1 loads the sport channels 201, 202 and 203.
        val sport = (runBlocking { repo.getChannels(category(2, 1)) } as ChannelResult.Success).data
        val english = SubCategory(1, "English", "", 1)
        assertEquals(listOf(201, 203), repo.filterChannels(sport, 2, english, "ALL", false).map { it.id })
        // TENNIS narrows the English sub-category from 201 and 203 down to 203.
        assertEquals(listOf(203), repo.filterChannels(sport, 2, english, "TENNIS", false).map { it.id })
        assertTrue(repo.filterChannels(sport, 2, null, "ALL", true).isEmpty())
        // The leading space does not stop the match and case is ignored, so " sport t" matches
        // only Sport Two.
        assertEquals(listOf("Sport Two"), repo.searchChannels(sport, " sport t", false).map { it.name })
        // With the flag true all three matches come back in name order: Sport Deux, Sport One,
        // Sport Two.
        assertEquals(listOf("Sport Deux", "Sport One", "Sport Two"), repo.searchChannels(sport, "SPORT", true).map { it.name })
        // a reorder inside a sub-category changes only that list
        assertTrue(runBlocking { repo.swapChannels(201, 0, 2, 1, 203, 1) })
        assertEquals(listOf(203, 201), repo.filterChannels(sport, 2, english, "ALL", false).map { it.id })
        assertEquals(listOf(201, 202, 203), repo.filterChannels(sport, 2, null, "ALL", false).map { it.id })
    }

    @Test
    fun lockedCategoryClickAndChannelSteps() {
        val vm = LiveViewModel(repository(), DispatcherProvider())
        vm.handleEvent(CategoryEvent.SelectCategory(category(12345), 0))
        HostConfig.showExtraCategory = false
        // Clicking category 1 at position 2 moves the selection away from category 12345 and loads
        // category 1's three channels.
        vm.handleEvent(CategoryEvent.CategoryClick(category(1), 2))
        await { vm.filteredChannels.value.size == 3 }
        assertEquals(1, vm.selectedCategoryState.value.first.id)
        // Stepping back from the first channel wraps to the last, 103; stepping forward from there
        // wraps to the first, 101.
        vm.handleEvent(CategoryEvent.PreviousChannel.INSTANCE)
        assertEquals(103, vm.channelSelectionState.value.first.id)
        vm.handleEvent(CategoryEvent.NextChannel.INSTANCE)
        assertEquals(101, vm.channelSelectionState.value.first.id)
    }

    @Test
    fun channelRowsShowNumberFavouriteAndTimeShiftAndRouteClicks() {
        val vm = LiveViewModel(repository(), DispatcherProvider())
        vm.handleEvent(CategoryEvent.SelectCategory(category(1), 0))
        await { vm.filteredChannels.value.size == 3 }
        val clicked = mutableListOf<Pair<Channel, Int>>()
        val longClicked = mutableListOf<Pair<Channel, Int>>()
        val app = RuntimeEnvironment.getApplication()
        // The adapter reads the selected channel from vm and passes row clicks and long clicks to
        // the two lambdas, which record each channel with its position.
        val adapter = ChannelAdapter(Glide.with(app), vm, { c, i -> clicked += c to i; Unit }, { c, i -> longClicked += c to i; Unit })
        adapter.channels = vm.filteredChannels.value
        val list = RecyclerView(app)
        list.layoutManager = LinearLayoutManager(app)
        list.adapter = adapter
        // An exact 1000 x 880 measure and layout make the RecyclerView bind every row, so each
        // position has a view holder to inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(880, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 880)
        val rows = (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it) as ChannelAdapter.ChannelViewHolder }
        // Each row is the list height divided by 8.8: 880 / 8.8 gives 100 px.
        assertEquals((880 / 8.8).toInt(), rows[0].itemView.height)
        assertEquals("World News", rows[0].binding.channelTitle.text.toString())
        assertEquals("1", rows[0].binding.channelIndex.text.toString())
        // Row 0 is the selected channel, so it is marked selected and numbered 1.
        assertTrue(rows[0].binding.root.isSelected)
        assertEquals(View.VISIBLE, rows[0].binding.timeShift.visibility)
        assertEquals(View.INVISIBLE, rows[1].binding.timeShift.visibility)
        assertEquals(View.INVISIBLE, rows[1].binding.favoriteIcon.visibility)

        // A row that is not playing goes to the click lambda with its channel and position.
        rows[1].binding.root.performClick()
        assertEquals("City News", clicked.single().first.name)
        rows[2].binding.root.performLongClick()
        assertEquals("Business Now", longClicked.single().first.name)
        // the playing row goes full screen
        rows[0].binding.root.performClick()
        // This click goes to the view model instead, which sets screenModeState to LiveEventIdle.
        assertEquals(LiveEvent.LiveEventIdle, vm.screenModeState.value)
    }

    @Test
    fun digitsJumpToTheChannelOfThatNumber() {
        val vm = LiveViewModel(repository(), DispatcherProvider())
        vm.handleEvent(CategoryEvent.SelectCategory(category(1), 0))
        await { vm.filteredChannels.value.size == 3 }
        // A set-up activity gives the dialog a lifecycle scope and a fragment manager to show in.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chosen = mutableListOf<Pair<Channel, Int>>()
        val dialog = ChannelSkipperDialog(activity.lifecycleScope, vm, { c, i -> chosen += c to i })
        fun text(id: Int) = dialog.requireView().findViewById<TextView>(id)!!.text.toString()

        // pendingDigit is the number the dialog shows when it opens.
        dialog.pendingDigit = "2"
        dialog.showOnce(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        assertEquals("2", text(R.id.skipNumberText))
        // Number 2 is the second channel in list order, City News.
        assertEquals("City News", text(R.id.skipChannelName))
        dialog.requireView().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        ShadowLooper.idleMainLooper()
        // Enter passes the matched channel with its index, 1, to the callback and closes the
        // dialog.
        assertEquals(listOf("City News" to 1), chosen.map { it.first.name to it.second })
        assertFalse(dialog.showing)

        // an unknown number shows "not found" and selects nothing when the time runs out
        dialog.pendingDigit = "9"
        dialog.showOnce(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        assertEquals("Channel not found", text(R.id.skipChannelName))
        // Idling six seconds lets the dialog's timer run out; the callback count stays at 1, so no
        // channel was chosen for 9.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(1, chosen.size)
        assertFalse(dialog.showing)
    }

    @Test
    fun fullScreenHidesTheListsAndShowsTheChannelBarForFiveSeconds() {
        val vm = LiveViewModel(repository(), DispatcherProvider())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = FragmentLiveBinding.inflate(activity.layoutInflater, null, false)
        // Setting the content view attaches the inflated layout, so visibility and layout changes
        // apply to live views.
        activity.setContentView(binding.root)
        val skipper = ChannelSkipperDialog(activity.lifecycleScope, vm, { _, _ -> })
        // The handler applies the view model's screen mode to this binding and passes digit keys
        // on to skipper.
        val handler = LiveEventsHandler(binding, vm, skipper, activity.supportFragmentManager, activity.lifecycleScope)

        // The screen mode is set to idle before showFullScreen reads it.
        vm.handleEvent(CategoryEvent.UpdateFullScreen(LiveEvent.LiveEventIdle))
        handler.showFullScreen()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, binding.listsGroup.visibility)
        assertEquals(View.GONE, binding.channelDetailsBar.visibility)
        // Full screen stretches the player container to the parent's width and drops its corner
        // radius to 0.
        assertEquals(ConstraintLayout.LayoutParams.MATCH_PARENT, binding.playerViewContainer.layoutParams.width)
        assertEquals(0f, binding.playerCardViewContainer.radius)
        assertEquals(View.VISIBLE, binding.snackBarContainer.visibility)
        // After five seconds the channel bar becomes INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(View.INVISIBLE, binding.snackBarContainer.visibility)

        // out of full screen the channel bar stays hidden; a digit opens the number entry
        vm.handleEvent(CategoryEvent.UpdateFullScreen(LiveEvent.LiveEventBack))
        handler.updateChannelInfo()
        ShadowLooper.idleMainLooper()
        assertEquals(View.INVISIBLE, binding.snackBarContainer.visibility)
        // Key 5 opens the skipper dialog with 5 as its number.
        handler.onKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5))
        ShadowLooper.idleMainLooper()
        assertTrue(skipper.showing)
        assertEquals("5", skipper.requireView().findViewById<TextView>(R.id.skipNumberText)!!.text.toString())
    }

    @Test
    fun menuTypeFilterAndReorderDialogs() {
        val vm = LiveViewModel(repository(), DispatcherProvider())
        vm.handleEvent(CategoryEvent.SelectCategory(category(1), 0))
        await { vm.filteredChannels.value.size == 3 }
        // UpdateTypes fills the type options that TypeDialog lists.
        vm.handleEvent(CategoryEvent.UpdateTypes.INSTANCE)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val types = TypeDialog(vm)
        types.showOnce(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        val list = types.requireView() as ListView
        assertEquals(listOf("ALL", "NEWS", "LOCAL"), (0 until list.count).map { list.getItemAtPosition(it) })
        // Clicking position 1, NEWS, keeps the two news channels and closes the dialog.
        list.performItemClick(list, 1, 1)
        await { vm.filteredChannels.value.size == 2 }
        assertEquals(listOf("World News", "Business Now"), names(vm))
        assertFalse(types.showing)
        // Reload brings back all three channels before the reorder checks.
        vm.handleEvent(CategoryEvent.Reload.INSTANCE)
        await { vm.filteredChannels.value.size == 3 }

        val order = OrderDialog(vm)
        order.showOnce(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        // The order dialog shows the selected channel's number, 1.
        assertEquals("Number 1", order.binding.numberText.text.toString())
        // DPAD_DOWN moves the selected channel one place down, so City News leads and the number
        // becomes 2.
        order.binding.root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        await { names(vm).first() == "City News" }
        assertEquals("Number 2", order.binding.numberText.text.toString())
        // Enter closes the order dialog.
        order.binding.root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        ShadowLooper.idleMainLooper()
        assertFalse(order.showing)
    }
}
