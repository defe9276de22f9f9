package entity

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A launcher channel row of `media_collection`: movies, series or live categories. */
@Entity(tableName = "media_collection")
data class CollectionEntity @JvmOverloads constructor(
    @JvmField @PrimaryKey val id: String,
    @JvmField val title: String,
    @JvmField val artUri: Uri?,
    @JvmField val description: String = "",
)
