/*
 * Keeps continue-watching movies in a MutableStateFlow, most recently saved first, so observers
 * see every save at once.
 */
package com.cyleto.ui.vod.movies

import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieStore
import kotlinx.coroutines.flow.MutableStateFlow

/** The continue-watching store in memory, so the tests need no ObjectBox native library. */
class MemoryCwMovieStore : CwMovieStore {
    val movies = MutableStateFlow<List<CwMovieDto>>(emptyList())
    override fun observe() = movies
    override fun find(id: String) = movies.value.firstOrNull { it.id == id }
    override fun save(movie: CwMovieDto) {
        // Saving an id already present moves it to the front instead of adding a copy: saving B
        // onto [A, B] gives [B, A].
        movies.value = listOf(movie) + movies.value.filter { it.id != movie.id }
    }
}
