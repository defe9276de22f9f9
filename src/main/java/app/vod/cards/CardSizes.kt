package app.vod.cards

/** The home-row card sizes in pixels: posters, and the wider continue-watching cards. */
object CardSizes {
    const val width = 180f
    const val height = 270f
    const val progressWidth = 320f
    const val progressHeight = 220f
}
