/*
 * Actions the player screen reports to PlayerViewModel.onAction.
 */
package ui.vod.player.action

sealed class PlayerAction {
    /** The playback position (ms) when the player's view went away. */
    data class SavePosition(val position: Long) : PlayerAction()
}
