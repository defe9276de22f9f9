package model

/**
 * A live channel of a category, as the category's `download` list gives it. `encryptedUrl` is the
 * AES-encrypted stream path that is appended to `baseUrl` (the JSON `prefix`); `categoryId` is the
 * category the channel was loaded from. Java reads the properties as fields.
 */
data class Channel(
    @JvmField val additional: String,
    @JvmField val name: String,
    @JvmField val encryptedUrl: String,
    @JvmField var favorite: Boolean,
    @JvmField val logo: String,
    @JvmField val id: Int,
    @JvmField val language: Int,
    @JvmField val order: Int,
    @JvmField val baseUrl: String,
    @JvmField val sub: Int,
    @JvmField val categoryId: Int,
    @JvmField val timeShiftUrl: String,
    @JvmField val type: String,
    @JvmField val auth: Int,
    @JvmField val replayDelay: Long
) {
    /** The play mode of the stream: 1 signs the request and replays it (auth). */
    val startIndex: Int get() = auth

    /** Seconds before a signed stream is replayed (replayDelay). */
    val startPosition: Long get() = replayDelay
}

/** The "nothing selected yet" channel. */
@JvmField
val DefaultChannel = Channel("", "", "", false, "", -1, 0, 0, "", 0, -1, "", "", 0, 0L)
