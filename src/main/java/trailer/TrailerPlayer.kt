package trailer

import android.content.Context
import android.net.Uri
import o3.d1_2
import o3.j0_2
import o3.m_2
import v3.f_2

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
        val builder = d1_2.a_2(context, m_2(context), f_2())
        // a builder may only build one player
        i5.a_2.f(!builder.s)
        builder.s = true
        player = d1_2(builder)
        player.H(listener)
        player.d(true)

    }

    /**
     * Suspends until the ramp finishes: from 0 in steps of 0.05 every 250 ms takes about 20 steps,
     * roughly 5 seconds.
     */
    suspend fun play(trailer: String){
        val mediaItem: j0_2 = j0_2.c_2()
            .also { it.b = Uri.parse(trailer) }
            .a()
        player.l0(listOf(mediaItem))
        player.b()
        player.d(true)
        player.o0(0f)
        // fade the volume in step by step
        while (player.G < 1){
            kotlinx.coroutines.delay(250)
            player.o0(player.G + 0.05f)
        }
    }

}
