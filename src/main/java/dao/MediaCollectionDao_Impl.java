/*
 * Implements the collection insert by binding an entity's four fields into one prepared INSERT OR
 * REPLACE statement, which runs inside a transaction.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.CollectionEntity;

/** What Room's compiler makes of {@link MediaCollectionDao}. */
public final class MediaCollectionDao_Impl implements MediaCollectionDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CollectionEntity> __insertionAdapter;

    public MediaCollectionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Placeholders are numbered from 1 in column order, so the indexes in bind must match the
        // column list in createQuery.
        this.__insertionAdapter = new EntityInsertionAdapter<CollectionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `media_collection` (`id`,`title`,`description`,`artUri`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CollectionEntity value) {
                stmt.bindString(1, value.id);
                stmt.bindString(2, value.title);
                stmt.bindString(3, value.description);
                // artUri is the one column given a null check: null binds SQL NULL, and otherwise
                // the Uri is stored as its string form.
                if (value.artUri == null) stmt.bindNull(4); else stmt.bindString(4, value.artUri.toString());
            }
        };
    }

    @Override
    public void insert(CollectionEntity collection) {
        // Refuses calls made from inside a suspending transaction, then marks the transaction
        // successful only if the insert returns without throwing. Otherwise endTransaction in
        // finally rolls it back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(collection);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
