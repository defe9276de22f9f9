/*
 * Turns a CwMovieDto into ObjectBox's native put calls, sending the columns by the property ids
 * CwMovieDto_ declares, spread over a first, a middle and a completing call.
 */
package com.cyleto.data.db.objectbox.model.vod.movie;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** Writes a CwMovieDto into ObjectBox (what its code generator would write). */
public final class CwMovieDtoCursor extends Cursor<CwMovieDto> {
    public CwMovieDtoCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, CwMovieDto_.INSTANCE, boxStore);
    }

    @Override
    public long getId(CwMovieDto entity) {
        return entity.getBoxId();
    }

    @Override
    public long put(CwMovieDto e) {
        // Property ids 2 to 9 follow CwMovieDto_'s STRINGS order, so title goes out as id 3.
        collect400000(cursor, 0, PUT_FLAG_FIRST, 2, e.getId(), 3, e.getTitle(), 4, e.getPosterUrl(), 5, e.getThumbUrl());
        collect400000(cursor, 0, 0, 6, e.getCoverUrl(), 7, e.getPlot(), 8, e.getGenre(), 9, e.getSourceUrl());
        // A boxId of 0 asks for a new id; the pairs with id 0 fill the unused slots of this
        // fixed-size call.
        long id = collect313311(cursor, e.getBoxId(), PUT_FLAG_COMPLETE, 10, e.getSubtitlesJson(), 0, null, 0, null, 0, null,
                11, e.getCurrentPosition(), 12, e.getTotalDuration(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        e.setBoxId(id);
        return id;
    }
}
