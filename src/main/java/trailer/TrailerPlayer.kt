package trailer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.SimpleExoPlayer as d1_2
import com.google.android.exoplayer2.MediaItem as j0_2
import com.google.android.exoplayer2.DefaultRenderersFactory as m_2
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory as f_2

class TrailerPlayer(
    context: Context,
    val onStart:() -> Unit,
    val onEnd:() -> Unit
    ) {

    lateinit var player: d1_2

    init {

        val listener = PlayerListener(
            this
        )
        val builder = d1_2.Builder(context, m_2(context), f_2())
        // a builder may only build one player
        player = builder.build()
        player.addListener(listener)
        player.playWhenReady = true

    }

    /**
     * Suspends until the ramp finishes: from 0 in steps of 0.05 every 250 ms takes about 20 steps,
     * roughly 5 seconds.
     */
    suspend fun play(trailer: String){
        val mediaItem: j0_2 = j0_2.Builder()
            .also { it.setUri(Uri.parse(trailer)) }
            .build()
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
