/*
 * ObjectBox row for one continue-watching series: String columns, with its seasons and their
 * episodes kept as one JSON string.
 */
package com.cyleto.data.db.objectbox.model.vod.series

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** A series with the saved positions of its episodes, stored for the continue-watching row. */
@Entity
class CwSeriesDto(
    @Id var boxId: Long = 0,
    var id: String = "",
    var title: String = "",
    var poster: String = "",
    var thumbnail: String = "",
    var cover: String = "",
    var description: String = "",
    var genre: String = "",
    /** The series' seasons address, which the seasons it holds came from. */
    var seriesId: String = "",
    var seasonsJson: String = "[]",
) {
    /**
     * Parsed into CwSeasonDto objects by a new Gson on every read; the default "[]" gives an empty
     * list.
     */
    val seasons: List<CwSeasonDto>
        get() = Gson().fromJson(seasonsJson, object : TypeToken<List<CwSeasonDto>>() {}.type)
}
