/*
 * Keeps continue-watching series in ObjectBox and mirrors the table into a StateFlow. Unlike the
 * movie store, it opens the database when the store is constructed. find matches on seriesId,
 * while save replaces every row that has the same id.
 */
package com.cyleto.data.db.objectbox.model.vod.series

import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import io.objectbox.model.PropertyFlags
import io.objectbox.model.PropertyType
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** [CwSeriesStore] in an ObjectBox database under [directory]; one entry per series. */
class ObjectBoxCwSeriesStore(directory: File) : CwSeriesStore {
    private val box = BoxStoreBuilder(model()).apply { entity(CwSeriesDto_.INSTANCE) }.directory(directory).build()
        .boxFor(CwSeriesDto::class.java)
    /**
     * Declared after box, because sorted() reads box during construction.
     */
    private val series = MutableStateFlow(sorted())

    private fun sorted(): List<CwSeriesDto> = box.all.sortedByDescending { it.boxId }

    override fun observe(): Flow<List<CwSeriesDto>> = series

    override fun find(seasonsUrl: String): CwSeriesDto? = box.all.firstOrNull { it.seriesId == seasonsUrl }

    /** Replaces the series' earlier entry, so it moves to the front of the row. */
    @Synchronized
    override fun save(series: CwSeriesDto) {
        // Removes every row with this id, so any duplicates collapse to one.
        box.all.filter { it.id == series.id }.forEach { box.remove(it.boxId) }
        // Resetting the id makes put insert rather than overwrite, which moves the series to the
        // front.
        series.boxId = 0
        box.put(series)
        // The this. prefix picks the flow, because the parameter has the same name.
        this.series.value = sorted()
    }

    private companion object {
        fun model(): ByteArray {
            val model = ModelBuilder()
            model.lastEntityId(1, 7_314_220_190_482_001L)
            model.lastIndexId(0, 0L)
            // The property uids run from ...101 for boxId to ...110 for seasonsJson, which is the
            // lastPropertyId uid.
            val entity = model.entity("CwSeriesDto").id(1, 7_314_220_190_482_001L).lastPropertyId(10, 7_314_220_190_482_110L)
            CwSeriesDto_.INSTANCE.allProperties.forEachIndexed { i, p ->
                val type = (if (p.type == String::class.java) PropertyType.String else PropertyType.Long).toInt()
                val builder = entity.property(p.name, type).id(p.id, 7_314_220_190_482_101L + i)
                if (p.isId) builder.flags(PropertyFlags.ID)
            }
            entity.entityDone()
            return model.build()
        }
    }
}
