/*
 * Maps ExoPlayer's playing flag to the trailer callbacks.
 */
package trailer

import com.google.android.exoplayer2.Player

/**
 * The trailer player's listener: the trailer's start (the player begins playing) calls
 * [TrailerPlayer.onStart], its end or a failure (the player stops playing) calls [TrailerPlayer.onEnd].
 */
class PlayerListener(private val trailerPlayer: TrailerPlayer) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Any time the player stops playing, including a pause or buffering, onEnd is called too.
        if (isPlaying) trailerPlayer.onStart() else trailerPlayer.onEnd()
    }
}
