/*
 * ObjectBox row for one continue-watching movie: plain String and Long columns, with the subtitle
 * list kept as a single JSON string.
 */
package com.cyleto.data.db.objectbox.model.vod.movie

import app.content.Subtitle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** A movie with its saved playback position, stored for the continue-watching row. */
@Entity
class CwMovieDto(
    @Id var boxId: Long = 0,
    var id: String = "",
    var title: String = "",
    var posterUrl: String = "",
    var thumbUrl: String = "",
    var coverUrl: String = "",
    var plot: String = "",
    var genre: String = "",
    var sourceUrl: String = "",
    var subtitlesJson: String = "[]",
    var currentPosition: Long = 0,
    var totalDuration: Long = 1,
) {
    /**
     * Parsed by a new Gson on every read; the default "[]" yields an empty list.
     */
    val subtitles: List<Subtitle>
        get() = Gson().fromJson(subtitlesJson, object : TypeToken<List<Subtitle>>() {}.type)
}
