/*
 * Sealed event type with a single case that carries the watch time and the duration.
 */
package playback

/** What the episode player reports to the series view model. */
sealed class PlaybackAction {
    class SaveProgress(val watchTime: Long, val duration: Long) : PlaybackAction()
}
