/*
 * Room interface for the media_collection table with a single insert. A row with the same primary
 * key is replaced instead of causing a conflict error.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import entity.CollectionEntity;

/** Launcher channels; {@link MediaCollectionDao_Impl} is its Room implementation. */
@Dao
public interface MediaCollectionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CollectionEntity collection);
}
