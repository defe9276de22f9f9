package app.player

/** Plays [url] in mode [playWhenReady] (1: signed, replayed after [seekTo] seconds). */
fun BasePlayer<*>.play(url: String, playWhenReady: Int = 0, seekTo: Long = 0L) =
    play(url, playWhenReady, seekTo, false)
