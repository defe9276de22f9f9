/*
 * Contract for the continue-watching movie list: a live stream of it, lookup by movie id, and
 * save.
 */
package com.cyleto.data.db.objectbox.model.vod.movie

import kotlinx.coroutines.flow.Flow

/** Continue-watching storage: the movies with a saved position, most recent first. */
interface CwMovieStore {
    fun observe(): Flow<List<CwMovieDto>>
    fun find(id: String): CwMovieDto?
    fun save(movie: CwMovieDto)
}
