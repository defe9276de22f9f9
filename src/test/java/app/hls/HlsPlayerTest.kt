/*
 * Drives HlsPlayer against a local stub server under Robolectric. The server records the query of
 * each playlist request under a stream key, so tests can check how urls are signed and retried,
 * and every reported player state is collected in states. Errors are checked by their codes; some
 * are injected straight into the private player listener through reflection. A separate test walks
 * the player lifecycle observers through every lifecycle event.
 */
package app.hls

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.player.BasePlayer
import com.cyleto.ui.base.player.PlayerLifecycleObserver
import com.cyleto.ui.base.player.ZinaPlayerLifecycleObserver
import app.player.PlayerState
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HlsPlayerTest {
    private lateinit var server: StubServer
    /**
     * Every state the player reports, in order; await's timeout message prints them.
     */
    private val states = mutableListOf<PlayerState>()

    @Before
    fun start() {
        // A fresh server for each test keeps recorded queries from leaking between tests.
        server = StubServer.start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to 15 seconds, running 100 ms of main-looper tasks each round so the player's
     * posted callbacks fire; on timeout, check throws IllegalStateException listing the states.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; states $states" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * The second lambda records each reported state, and the third does nothing.
     */
    private fun player() = HlsPlayer(RuntimeEnvironment.getApplication(), { _: BasePlayer<SimpleExoPlayer>, state: PlayerState ->
        states.add(state)
    }, {})

    @Test
    fun signedPlayRequestsThePlaylistWithHashTimeAndCountAndMapsAMissingSegmentToE14() {
        val player = player()
        val url = server.root() + "live/stream/101.m3u8"
        // These arguments make the request signed, so the query gets a hash, count=1 and a time.
        player.play(url, 1, 30, false)
        await { server.state().containsKey("stream:101") }
        val query = server.state()["stream:101"]!!
        assertTrue(query, Regex("hash=[0-9a-f]{40}").containsMatchIn(query))
        assertTrue(query, query.contains("count=1"))
        assertTrue(query, query.contains("time="))
        // the segments are not served: the player reports the HTTP status as its error code
        await { states.any { it is PlayerState.Error } }
        // Only the first error is checked, so errors from later retries cannot change the result.
        assertEquals("E14", (states.first { it is PlayerState.Error } as PlayerState.Error).errorCode)

        // playing the same url again counts the attempt
        player.play(url, 1, 30, false)
        // The count rises from 1 to 2 when the same url is played again.
        await { server.state()["stream:101"]!!.contains("count=2") }
        player.reset()
    }

    @Test
    fun unsignedPlayKeepsTheUrlAndAnUnknownHostIsE60() {
        val player = player()
        player.play(server.root() + "live/stream/102.m3u8", 0, 0, false)
        await { server.state().containsKey("stream:102") }
        // The recorded query stays {} because no signing parameters were added.
        assertEquals("{}", server.state()["stream:102"])
        // The .invalid domain is reserved and never resolves, so this play fails on the host
        // lookup.
        player.play("http://no-such-host.invalid/live.m3u8", 0, 0, false)
        await { states.any { it is PlayerState.Error && it.errorCode == "E60" } }
        // any other HTTP failure, such as a timed-out connection, is reported too
        val listener = HlsPlayer::class.java.getDeclaredField("playerListener").apply { isAccessible = true }.get(player) as Player.Listener
        listener.onPlayerError(ExoPlaybackException.createForSource(HttpDataSource.HttpDataSourceException(
            SocketTimeoutException(), DataSpec(Uri.parse(server.root())), HttpDataSource.HttpDataSourceException.TYPE_OPEN)))
        assertEquals("E1", (states.last() as PlayerState.Error).errorCode)
        player.release()
    }

    @Test
    fun thePlayerLifecycleObserversGoThroughEveryEvent() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        owner.registry.addObserver(PlayerLifecycleObserver())
        // a mask without the start and pause bits
        ZinaPlayerLifecycleObserver(owner.registry, null, null, null, null, 2 or 4 or 0x20 or 0x40)
        // LifecycleRegistry dispatches every step between states, so going to RESUMED and then to
        // DESTROYED fires all six events; the test passes if no observer throws.
        owner.registry.currentState = Lifecycle.State.RESUMED
        owner.registry.currentState = Lifecycle.State.DESTROYED
    }

    @Test
    fun aStaleLiveWindowPlaysAgainWithoutAnErrorAndAnErrorOutsideHttpReportsNothing() {
        val player = player()
        val url = server.root() + "live/stream/103.m3u8"
        player.play(url, 1, 30, false)
        await { server.state().containsKey("stream:103") }
        val listener = HlsPlayer::class.java.getDeclaredField("playerListener").apply { isAccessible = true }.get(player) as Player.Listener
        fun errors() = states.count { it is PlayerState.Error }
        val before = errors()
        // A non-HTTP IOException and a BehindLiveWindowException both leave the error count
        // unchanged.
        listener.onPlayerError(ExoPlaybackException.createForSource(IOException("bad playlist")))
        listener.onPlayerError(ExoPlaybackException.createForSource(BehindLiveWindowException()))
        assertEquals(before, errors())
        // the stale window is played again as the next attempt
        await { server.state()["stream:103"]!!.contains("count=2") }
        player.reset()
    }
}
