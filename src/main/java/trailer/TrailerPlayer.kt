/*
 * Holds one ExoPlayer that plays a trailer URL, starting muted and raising the volume step by step
 * while the calling coroutine waits.
 */
package trailer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory

class TrailerPlayer(
    context: Context,
    val onStart:() -> Unit,
    val onEnd:() -> Unit
    ) {

    /**
     * Assigned in init, so it is set before play can be called.
     */
    lateinit var player: SimpleExoPlayer

    init {

        // The listener is handed this instance, so it can reach the player and callbacks.
        val listener = PlayerListener(
            this
        )
        val builder = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context), DefaultExtractorsFactory())
        // a builder may only build one player
        player = builder.build()
        player.addListener(listener)
        player.playWhenReady = true

    }

    /**
     * Suspends until the fade ends: volume starts at 0 and rises by 0.05 every 250 ms, about 20
     * steps or five seconds, while playback runs on.
     */
    suspend fun play(trailer: String){
        val mediaItem: MediaItem = MediaItem.Builder()
            .also { it.setUri(Uri.parse(trailer)) }
            .build()
        // setMediaItems replaces any earlier item, so a new call swaps in the new trailer.
        player.setMediaItems(listOf(mediaItem))
        player.prepare()
        player.playWhenReady = true
        player.volume = 0f
        // fade the volume in step by step
        while (player.volume < 1){
            kotlinx.coroutines.delay(250)
            player.volume = player.volume + 0.05f
        }
    }

}
