/*
 * Commands that PlayerViewModel queues for the player fragment, each wrapped in an event whose
 * unset fields default to an empty url, an empty subtitle group and position 0.
 */
package ui.vod.player.event

import app.content.SubtitleGroup

/** What the VOD player does next. */
sealed class Command {
    object Play : Command()
    object SetSource : Command()
    object Seek : Command()
}

/**
 * One [command] for the player, with what it needs: the encrypted [url] (Play, SetSource), the
 * [subtitle] (SetSource) and the [position] in ms (Seek).
 */
data class PlayerCommandEvent(
    val command: Command,
    val url: String = "",
    val subtitle: SubtitleGroup = SubtitleGroup("", ""),
    val position: Long = 0L,
)
