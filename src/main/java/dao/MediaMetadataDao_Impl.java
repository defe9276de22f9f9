/*
 * Implements the metadata queries over one shared column list. Every SELECT names COLUMNS, read
 * maps each cursor row to a ProgramEntity by position, and bindAll writes an entity's eighteen
 * fields into placeholders 1 to 18 in the same order. Insert, update and delete each run in their
 * own transaction. The interface's default insert is wrapped in an outer transaction so its
 * lookups and its replace commit together. Uri fields are stored as strings and parsed back with
 * Uri.parse.
 */
package dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import entity.ProgramEntity;

/** What Room's compiler makes of {@link MediaMetadataDao}; Uri columns are stored as text. */
public final class MediaMetadataDao_Impl implements MediaMetadataDao {
    /**
     * This column order is the contract between bindAll's value array, read's cursor indexes and
     * the generated UPDATE; a column added or moved here must be moved in all three.
     */
    private static final String COLUMNS = "`id`,`collectionId`,`title`,`searchableTitle`,`contentUri`,`author`,`year`,"
            + "`playbackDurationMillis`,`playbackPositionMillis`,`ratings`,`genres`,`description`,`trackNumber`,`artUri`,"
            + "`artAspectRatio`,`hidden`,`watchNext`,`programType`";
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ProgramEntity> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ProgramEntity> __deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<ProgramEntity> __updateAdapter;

    public MediaMetadataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<ProgramEntity>(__db) {
            @Override
            public String createQuery() {
                // Eighteen placeholders, one per column of COLUMNS.
                return "INSERT OR REPLACE INTO `media_metadata` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProgramEntity value) {
                bindAll(stmt, value);
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<ProgramEntity>(__db) {
            @Override
            public String createQuery() {
                // Deletes by id only, so the passed entity's other fields are ignored.
                return "DELETE FROM `media_metadata` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProgramEntity value) {
                stmt.bindString(1, value.id);
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<ProgramEntity>(__db) {
            @Override
            public String createQuery() {
                // Replaces each backtick-comma with backtick-space-equals-question-comma and
                // appends a final " = ?". This gives `id` = ?,`collectionId` = ?, ...
                // `programType` = ? with eighteen SET placeholders, and WHERE `id` = ? becomes the
                // nineteenth.
                return "UPDATE OR ABORT `media_metadata` SET " + COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProgramEntity value) {
                bindAll(stmt, value);
                // Placeholder 19 is the WHERE key; the id is also bound at placeholder 1, so the
                // row's key is set to its own value.
                stmt.bindString(19, value.id);
            }
        };
    }

    /**
     * Picks the binding by runtime type: null binds as NULL, Integer as a long, Boolean as 1 or 0,
     * and anything else, Uri included, as its toString text. The entity's removedFromChannel sits
     * at array index 15 and goes to placeholder 16, the hidden column, so true binds 1 there.
     */
    private static void bindAll(SupportSQLiteStatement stmt, ProgramEntity value) {
        Object[] values = {value.id, value.collectionId, value.title, value.searchableTitle, value.contentUri,
                value.author, value.year, value.playbackDurationMillis, value.playbackPositionMillis, value.ratings,
                value.genres, value.description, value.trackNumber, value.artUri, value.artAspectRatio,
                value.removedFromChannel, value.watchNext, value.programType};
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (v == null) stmt.bindNull(i + 1);
            else if (v instanceof Integer) stmt.bindLong(i + 1, (Integer) v);
            else if (v instanceof Boolean) stmt.bindLong(i + 1, (Boolean) v ? 1 : 0);
            else stmt.bindString(i + 1, v.toString());
        }
    }

    /**
     * Keeps SQL NULL distinct from zero, since getInt alone would return 0 for a NULL column.
     */
    private static Integer intOrNull(Cursor c, int i) {
        return c.isNull(i) ? null : c.getInt(i);
    }

    /**
     * A NULL column gives a null Uri instead of being parsed.
     */
    private static Uri uriOrNull(Cursor c, int i) {
        return c.isNull(i) ? null : Uri.parse(c.getString(i));
    }

    /** Reads rows selected with {@link #COLUMNS}, in that order. */
    private List<ProgramEntity> read(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The cursor is read completely into a list presized to its row count; the cursor and the
        // pooled query are both released in finally, even if mapping throws.
        Cursor c = DBUtil.query(__db, query, false, null);
        try {
            List<ProgramEntity> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // Maps by index: 4 is contentUri and is parsed directly, while 13 is artUri and
                // may be null. Indexes 15 and 16 become booleans by a nonzero test, so a stored 1
                // gives true; 6, 7, 8 and 12 stay null when NULL.
                result.add(new ProgramEntity(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        Uri.parse(c.getString(4)), c.getString(5), intOrNull(c, 6), intOrNull(c, 7), intOrNull(c, 8),
                        c.getString(9), c.getString(10), c.getString(11), intOrNull(c, 12), uriOrNull(c, 13),
                        c.getInt(14), c.getInt(15) != 0, c.getInt(16) != 0, c.getInt(17)));
            }
            return result;
        } finally {
            c.close();
            query.release();
        }
    }

    @Override
    public ProgramEntity getByContentId(String contentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM media_metadata WHERE id = ?", 1);
        query.bindString(1, contentId);
        List<ProgramEntity> rows = read(query);
        // Takes the first row if there is one; no match gives null.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<ProgramEntity> getByCollectionId(String collectionId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM media_metadata WHERE collectionId = ?", 1);
        query.bindString(1, collectionId);
        // Returns every row of one collection, or an empty list when there are none.
        return read(query);
    }

    @Override
    public List<ProgramEntity> findNotIn(String collectionId, List<String> ids) {
        // Writes one placeholder per id, so the statement follows the list size. With two ids it
        // reads NOT IN (?,?), the collection binds at 1 and the ids at 2 and 3.
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT " + COLUMNS + " FROM media_metadata WHERE collectionId = ? AND id NOT IN (");
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        // The pooled query is sized for the collection id plus every listed id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), 1 + ids.size());
        query.bindString(1, collectionId);
        for (int i = 0; i < ids.size(); i++) {
            query.bindString(i + 2, ids.get(i));
        }
        return read(query);
    }

    @Override
    public Cursor search(String query) {
        // Returns the cursor without reading it, so the caller must close it. The term is wrapped
        // in % on both sides, so "ar" matches any searchable title containing it; the aliases give
        // the column names the search suggestion framework reads.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT rowid AS _id, title AS suggest_text_1,"
                + " description AS suggest_text_2, artUri AS suggest_result_card_image, contentUri AS suggest_intent_data"
                + " FROM media_metadata WHERE searchableTitle LIKE '%' || ? || '%'", 1);
        statement.bindString(1, query);
        return __db.query(statement);
    }

    @Override
    public void insert(ProgramEntity... programs) {
        // No assertNotSuspendingTransaction here. The outer transaction makes the lookups and the
        // nested replace one unit, because a nested endTransaction commits only together with the
        // outer one.
        __db.beginTransaction();
        try {
            MediaMetadataDao.super.insert(programs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replace(ProgramEntity... programs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each program is bound and executed with REPLACE, so an existing row with the same
            // key is deleted and inserted again.
            __insertionAdapter.insert(programs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(ProgramEntity program) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The changed-row count from handle is ignored, so an id with no row changes nothing
            // and does not throw.
            __updateAdapter.handle(program);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(ProgramEntity program) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The deleted-row count is ignored as well, so deleting a missing row is not an error.
            __deletionAdapter.handle(program);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
