/*
 * A Room row for one launcher program, keyed by id and grouped by collectionId. Most columns are
 * optional. removedFromChannel, stored in the column "hidden", and watchNext are the only fields
 * that can change on an existing instance.
 */
package entity

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One launcher program row of `media_metadata` (a movie, series or live category). The sync
 * coroutines build it through the secondary constructor, whose names are theirs.
 */
@Entity(tableName = "media_metadata")
data class ProgramEntity(
    @JvmField @PrimaryKey val id: String,
    @JvmField val collectionId: String,
    @JvmField val title: String,
    @JvmField val searchableTitle: String,
    @JvmField val contentUri: Uri,
    @JvmField val author: String? = null,
    @JvmField val year: Int? = null,
    @JvmField val playbackDurationMillis: Int? = null,
    @JvmField val playbackPositionMillis: Int? = null,
    @JvmField val ratings: String? = null,
    @JvmField val genres: String? = null,
    @JvmField val description: String? = null,
    @JvmField val trackNumber: Int? = null,
    @JvmField val artUri: Uri? = null,
    @JvmField val artAspectRatio: Int = 0,
    @JvmField @ColumnInfo(name = "hidden") var removedFromChannel: Boolean = false,
    @JvmField var watchNext: Boolean = false,
    @JvmField val programType: Int = 0,
) {
    /**
     * Derives searchableTitle from name by dropping every character other than an ASCII letter,
     * digit or space, then lowercasing. For example, "Spider-Man: 2!" becomes "spiderman 2", and a
     * title with only non-Latin letters becomes empty.
     */
    constructor(
        id: String, subscriptionId: String, name: String, cardImageUrl: String, description: String,
        videoUrl: Uri, backgroundImageUrl: Uri, aspectRatio: Int, programType: Int,
    ) : this(
        id, subscriptionId, name, name.replace(Regex("[^A-Za-z0-9 ]"), "").lowercase(), videoUrl,
        description = description, artUri = Uri.parse(cardImageUrl), artAspectRatio = aspectRatio,
        programType = programType,
    )

    /**
     * A getter with no backing field, so it adds no column; it always returns title.
     */
    val name: String get() = title
}
