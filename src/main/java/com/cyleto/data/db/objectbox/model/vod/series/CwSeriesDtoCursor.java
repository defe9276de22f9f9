/*
 * Turns a CwSeriesDto into ObjectBox's native put calls, sending the columns by the property ids
 * CwSeriesDto_ declares, spread over a first, a middle and a completing call.
 */
package com.cyleto.data.db.objectbox.model.vod.series;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** Writes a CwSeriesDto into ObjectBox (what its code generator would write). */
public final class CwSeriesDtoCursor extends Cursor<CwSeriesDto> {
    public CwSeriesDtoCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, CwSeriesDto_.INSTANCE, boxStore);
    }

    @Override
    public long getId(CwSeriesDto entity) {
        return entity.getBoxId();
    }

    @Override
    public long put(CwSeriesDto e) {
        // Ids 2 to 9 follow CwSeriesDto_'s STRINGS order, so seriesId is 9.
        collect400000(cursor, 0, PUT_FLAG_FIRST, 2, e.getId(), 3, e.getTitle(), 4, e.getPoster(), 5, e.getThumbnail());
        collect400000(cursor, 0, 0, 6, e.getCover(), 7, e.getDescription(), 8, e.getGenre(), 9, e.getSeriesId());
        // seasonsJson is id 10; every other slot carries id 0, because the entity has no numeric
        // columns.
        long id = collect313311(cursor, e.getBoxId(), PUT_FLAG_COMPLETE, 10, e.getSeasonsJson(), 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        e.setBoxId(id);
        return id;
    }
}
