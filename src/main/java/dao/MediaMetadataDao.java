/*
 * Room interface for the media_metadata table: lookups by content id and by collection, a
 * search-suggestion cursor, and writes. insert is a transactional default method that copies
 * launcher-set flags from stored rows before replace overwrites them.
 */
package dao;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import entity.ProgramEntity;

/** Programs of the launcher channels; {@link MediaMetadataDao_Impl} is its Room implementation. */
@Dao
public interface MediaMetadataDao {
    @Query("SELECT * FROM media_metadata WHERE id = :contentId")
    ProgramEntity getByContentId(String contentId);

    @Query("SELECT * FROM media_metadata WHERE collectionId = :collectionId")
    List<ProgramEntity> getByCollectionId(String collectionId);

    /**
     * Returns the collection's rows whose id is not listed: with ids a and b, a row c of that
     * collection is returned and a and b are not.
     */
    @Query("SELECT * FROM media_metadata WHERE collectionId = :collectionId AND id NOT IN (:ids)")
    List<ProgramEntity> findNotIn(String collectionId, List<String> ids);

    /** Rows whose searchable title contains {@code query}, as search suggestions. */
    @Query("SELECT rowid AS _id, title AS suggest_text_1, description AS suggest_text_2,"
            + " artUri AS suggest_result_card_image, contentUri AS suggest_intent_data"
            + " FROM media_metadata WHERE searchableTitle LIKE '%' || :query || '%'")
    Cursor search(String query);

    /**
     * Stores the programs; a stored program takes the new content but keeps what the launcher's
     * broadcasts set on it (removed from the channel, Watch Next).
     */
    @Transaction
    default void insert(ProgramEntity... programs) {
        // Each incoming program is changed in place, so the caller's objects end up carrying the
        // stored removedFromChannel and watchNext values.
        for (ProgramEntity program : programs) {
            ProgramEntity stored = getByContentId(program.id);
            if (stored != null) {
                program.removedFromChannel = stored.removedFromChannel;
                program.watchNext = stored.watchNext;
            }
        }
        // Runs after all the lookups. Because replace overwrites on conflict, a stored program
        // would lose its flags without the copy above; a program with no stored row keeps its own
        // flags.
        replace(programs);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replace(ProgramEntity... programs);

    @Update
    void update(ProgramEntity program);

    @Delete
    void delete(ProgramEntity program);
}
