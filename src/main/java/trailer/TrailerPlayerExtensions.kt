package trailer

/** The trailer's ExoPlayer, under the getter name the screens call. */
fun TrailerPlayer.getPlayer() = player
