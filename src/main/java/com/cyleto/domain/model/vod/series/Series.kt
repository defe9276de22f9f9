/*
 * Series record that adds a season label and a list of EpisodeList entries to VodItem's shared
 * fields; it is Serializable.
 */
package com.cyleto.domain.model.vod.series

import app.content.VodItem
import app.model.series.EpisodeList

import java.io.Serializable

/**
 * seasonList defaults to empty and is a var, so episodes can be assigned after construction.
 */
data class Series(
    val season: String,
    override val description: String,
    override var favorite: Boolean,
    override val genre: String,
    override val id: String,
    override val name: String,
    override val cover: String,
    override val trailer: String?,
    override val poster: String,
    override val thumbnail: String,
    var seasonList: List<EpisodeList> = emptyList()
) : VodItem(), Serializable
