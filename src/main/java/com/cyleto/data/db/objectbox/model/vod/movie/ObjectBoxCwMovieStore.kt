/*
 * Keeps continue-watching movies in ObjectBox and mirrors the table into a StateFlow. The box and
 * the flow are both lazy, so the first call of any method opens the store; save swaps the movie's
 * old row for a new one and republishes the list.
 */
package com.cyleto.data.db.objectbox.model.vod.movie

import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import io.objectbox.model.PropertyFlags
import io.objectbox.model.PropertyType
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * [CwMovieStore] in an ObjectBox database under [directory]; one entry per movie id. The database
 * (and ObjectBox's native library) is opened on first use, not when the store is created.
 */
class ObjectBoxCwMovieStore(directory: File) : CwMovieStore {
    private val box by lazy {
        BoxStoreBuilder(model()).apply { entity(CwMovieDto_.INSTANCE) }.directory(directory).build()
            .boxFor(CwMovieDto::class.java)
    }
    private val movies by lazy { MutableStateFlow(sorted()) }

    /**
     * Reads every row and puts the newest id first, e.g. ids 3, 7, 5 become 7, 5, 3.
     */
    private fun sorted(): List<CwMovieDto> = box.all.sortedByDescending { movie -> movie.boxId }

    override fun observe(): Flow<List<CwMovieDto>> = movies

    override fun find(id: String): CwMovieDto? = box.all.firstOrNull { movie -> movie.id == id }

    /** Replaces the movie's earlier entry, so it moves to the front of the row. */
    @Synchronized
    override fun save(movie: CwMovieDto) {
        find(movie.id)?.let { box.remove(it.boxId) }
        // Without this reset, put would keep the old id and the movie would not move to the front.
        movie.boxId = 0
        box.put(movie)
        movies.value = sorted()
    }

    private companion object {
        fun model(): ByteArray {
            val model = ModelBuilder()
            // The ids and uids are fixed literals, so every start describes the same model; the
            // loop gives boxId uid ...101 and totalDuration uid ...112, the lastPropertyId uid.
            model.lastEntityId(1, 7_314_220_190_481_001L)
            model.lastIndexId(0, 0L)
            val entity = model.entity("CwMovieDto").id(1, 7_314_220_190_481_001L).lastPropertyId(12, 7_314_220_190_481_112L)
            CwMovieDto_.INSTANCE.allProperties.forEachIndexed { i, p ->
                val type = (if (p.type == String::class.java) PropertyType.String else PropertyType.Long).toInt()
                val builder = entity.property(p.name, type).id(p.id, 7_314_220_190_481_101L + i)
                if (p.isId) builder.flags(PropertyFlags.ID)
            }
            entity.entityDone()
            return model.build()
        }
    }
}

