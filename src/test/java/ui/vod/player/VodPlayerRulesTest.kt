/*
 * Drives PlayerViewModel through its handleEvent, onAction and onEvent entry points and reads the
 * commands it emits, one at a time through next. Resize clicks cycle resizeMode, a chosen subtitle
 * replays the selected episode's URL with that subtitle, and a saved position is used for a single
 * seek. The last test checks that ZinaPlayerLifecycleObserver calls only the callbacks passed to
 * it as the lifecycle advances.
 */
package ui.vod.player

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Lifecycle
import app.content.Subtitle
import app.content.SubtitleGroup
import com.cyleto.ui.base.player.ZinaPlayerLifecycleObserver
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playerevents.SeriesPlayerEvent
import ui.vod.events.PlayerEvent
import ui.vod.player.action.PlayerAction
import ui.vod.player.event.Command

@RunWith(RobolectricTestRunner::class)
class VodPlayerRulesTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts from a fresh
     * view model.
     */
    private val vm = PlayerViewModel()

    /**
     * first() suspends until an event arrives, so an event that never comes hangs the test; the
     * seek test uses a timeout where none is expected.
     */
    private fun next() = runBlocking { vm.events.first() }

    @Test
    fun theResizeButtonStepsThroughTheFiveModesAndBackToFit() {
        // Five clicks starting from the initial mode; the fifth lands on FIT, so the cycle has
        // five modes.
        val modes = (1..5).map { vm.handleEvent(PlayerEvent.Clicked); vm.resizeMode.value }
        assertEquals(
            listOf(
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT,
                AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                AspectRatioFrameLayout.RESIZE_MODE_FIT,
            ),
            modes,
        )
    }

    @Test
    fun aChosenSubtitleReloadsTheUrlPlayingWithIt() {
        vm.onAction(SeriesPlayerEvent.EpisodeSelected("episode-1"))
        vm.onAction(SeriesPlayerEvent.SubtitlesLoaded(listOf(Subtitle("English", "en.vtt"))))
        assertEquals(listOf(SubtitleGroup("English", "en.vtt")), vm.uiState.value.subtitles)
        vm.onEvent(PlayerEvent.SubtitleSelected(vm.uiState.value.subtitles[0]))
        // Choosing a subtitle emits Play first, then SetSource carrying the selected episode's URL
        // and the subtitle's path.
        assertEquals(Command.Play, next().command)
        val reload = next()
        assertEquals(Command.SetSource, reload.command)
        assertEquals("episode-1", reload.url)
        assertEquals("en.vtt", reload.subtitle.path)
    }

    @Test
    fun theNextUrlStartsWhereTheLastViewLeftOffOnce() {
        vm.onAction(PlayerAction.SavePosition(42_000))
        vm.onEvent(PlayerEvent.UrlLoaded("movie"))
        assertEquals(Command.Play, next().command)
        val seek = next()
        assertEquals(Command.Seek, seek.command)
        assertEquals(42_000L, seek.position)
        vm.onEvent(PlayerEvent.UrlLoaded("movie"))
        assertEquals(Command.Play, next().command)
        // No Seek follows the second load within 100 ms, because the saved position was used up by
        // the first.
        assertEquals(null, runBlocking { kotlinx.coroutines.withTimeoutOrNull(100) { vm.events.first() } })
    }

    @Test
    fun theLifecycleObserverRunsOnlyTheCallbacksGivenAndDefaultsTheRest() {
        val calls = mutableListOf<String>()
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the registry can be moved from the test
            // thread.
            val registry = LifecycleRegistry.createUnsafe(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // Never passed to addObserver: the constructor attaches the observer to the registry
        // itself, as the recorded calls show.
        ZinaPlayerLifecycleObserver(owner.registry, onStop = { calls += "stop" }, onDestroy = { calls += "destroy" })
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Going from RESUMED to DESTROYED dispatches pause, stop and destroy; only the two
        // callbacks given record anything.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(listOf("stop", "destroy"), calls)
    }
}
