/*
 * Player-side subtitle entry; of copies each Subtitle's link into path and keeps list order and
 * language.
 */
package app.content

/** One subtitle the player offers: its [language] and the WebVTT file at [path]. */
data class SubtitleGroup(val language: String, val path: String) {
    companion object {
        /** A movie's or episode's subtitles as the player offers them. */
        fun of(subtitles: List<Subtitle>) = subtitles.map { SubtitleGroup(it.language, it.link) }
    }
}
