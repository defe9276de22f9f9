/*
 * Movie record that adds a stream url, subtitles and mutable playback progress to VodItem's shared
 * fields; it is Serializable.
 */
package com.cyleto.domain.model.vod.movie

import app.content.Subtitle
import app.content.VodItem

import java.io.Serializable

/**
 * duration defaults to 1, not 0, so position/duration gives 0 for a new instance instead of
 * dividing by zero.
 */
data class Movie(
    val subtitle: List<Subtitle>,
    val url: String,
    override val description: String,
    override var favorite: Boolean,
    override val genre: String,
    override val id: String,
    override val name: String,
    override val cover: String,
    override val trailer: String?,
    override val poster: String,
    override val thumbnail: String,
    var position: Long = 0L,
    var duration: Long = 1L,
) : VodItem(), Serializable
