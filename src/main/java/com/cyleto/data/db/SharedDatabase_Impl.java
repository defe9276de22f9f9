/*
 * Implements the Room database for two tables, media_collection and media_metadata.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates the schema
 * and records the identity hash in room_master_table, then asks the configured factory for the
 * SQLite helper. clearAllTables empties both tables in one transaction. The two DAO accessors each
 * build their DAO once under this object's lock and return that same instance on every later call.
 */
package com.cyleto.data.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dao.MediaCollectionDao;
import dao.MediaCollectionDao_Impl;
import dao.MediaMetadataDao;
import dao.MediaMetadataDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * "unchecked" covers the raw HashMap and HashSet values built in onValidateSchema and
 * getRequiredTypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedDatabase_Impl extends SharedDatabase {
    // Each field stays null until its accessor's first call. It is volatile so the unlocked first
    // check in that accessor sees a fully built DAO.
    public volatile MediaCollectionDao_Impl _mediaCollectionDaoImpl;
    public volatile MediaMetadataDao_Impl _mediaMetadataDaoImpl;

    @Override // RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to the Delegate is the schema version. The two strings after the delegate
        // are the identity hash and the legacy hash, and RoomOpenHelper compares the identity hash
        // with the one stored in room_master_table when it opens the file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // These statements must match the column expectations built in onValidateSchema(); any
                // difference makes onValidateSchema() return false with an Expected/Found message.
                db.execSQL("CREATE TABLE IF NOT EXISTS `media_collection` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `artUri` TEXT, PRIMARY KEY(`id`))");
                // In media_metadata, only id, collectionId, title, searchableTitle, contentUri and
                // the four flag-like INTEGER columns from artAspectRatio to programType are NOT
                // NULL. Every other column accepts null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `media_metadata` (`id` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `title` TEXT NOT NULL, `searchableTitle` TEXT NOT NULL, `contentUri` TEXT NOT NULL, `author` TEXT, `year` INTEGER, `playbackDurationMillis` INTEGER, `playbackPositionMillis` INTEGER, `ratings` TEXT, `genres` TEXT, `description` TEXT, `trackNumber` INTEGER, `artUri` TEXT, `artAspectRatio` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `watchNext` INTEGER NOT NULL, `programType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash. This literal must equal the first hash passed
                // to the RoomOpenHelper constructor, or the stored and expected identities
                // disagree on open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2a146b7ca8bb5659c899f096938ec95')");
            }

            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped here. room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `media_collection`");
                db.execSQL("DROP TABLE IF EXISTS `media_metadata`");
                List<RoomDatabase.Callback> list = SharedDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // A null entry in mCallbacks throws NullPointerException here. The loop
                        // calls no method on the callbacks.
                        Objects.requireNonNull(SharedDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> list = SharedDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(SharedDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored and passed to internalInitInvalidationTracker() before
                // any registered callback's onOpen() sees it.
                SharedDatabase_Impl.this.mDatabase = _db;
                SharedDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> list = SharedDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks run in list order, and each receives the same open database.
                        SharedDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // Nothing has to run after a migration for these tables.
            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Any full-text-search sync triggers are removed before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap hashMap = new HashMap(4);
                // Column arguments are name, type, NOT NULL flag, primary-key position, default
                // value and origin. Here id is position 1 of the key, 0 marks a column outside the
                // key, and origin 1 marks a column that comes from an entity.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap.put("artUri", new TableInfo.Column("artUri", "TEXT", false, 0, null, 1));
                // The two empty sets state that the table is expected to have no foreign keys and
                // no indices.
                TableInfo _infoMediaCollection = new TableInfo("media_collection", hashMap, new HashSet(0), new HashSet(0));
                TableInfo _existingMediaCollection = TableInfo.read(_db, "media_collection");
                // Validation stops at the first table that differs, so a mismatch in
                // media_collection is reported without media_metadata being read.
                if (!_infoMediaCollection.equals(_existingMediaCollection)) {
                    return new RoomOpenHelper.ValidationResult(false, "media_collection(com.cyleto.data.db.model.MediaCollection).\n Expected:\n" + _infoMediaCollection + "\n Found:\n" + _existingMediaCollection);
                }
                // The capacity of 18 equals the number of columns in the media_metadata CREATE
                // statement.
                HashMap hashMap2 = new HashMap(18);
                hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap2.put("collectionId", new TableInfo.Column("collectionId", "TEXT", true, 0, null, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap2.put("searchableTitle", new TableInfo.Column("searchableTitle", "TEXT", true, 0, null, 1));
                hashMap2.put("contentUri", new TableInfo.Column("contentUri", "TEXT", true, 0, null, 1));
                hashMap2.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                hashMap2.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
                hashMap2.put("playbackDurationMillis", new TableInfo.Column("playbackDurationMillis", "INTEGER", false, 0, null, 1));
                hashMap2.put("playbackPositionMillis", new TableInfo.Column("playbackPositionMillis", "INTEGER", false, 0, null, 1));
                hashMap2.put("ratings", new TableInfo.Column("ratings", "TEXT", false, 0, null, 1));
                hashMap2.put("genres", new TableInfo.Column("genres", "TEXT", false, 0, null, 1));
                hashMap2.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap2.put("trackNumber", new TableInfo.Column("trackNumber", "INTEGER", false, 0, null, 1));
                hashMap2.put("artUri", new TableInfo.Column("artUri", "TEXT", false, 0, null, 1));
                hashMap2.put("artAspectRatio", new TableInfo.Column("artAspectRatio", "INTEGER", true, 0, null, 1));
                hashMap2.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
                hashMap2.put("watchNext", new TableInfo.Column("watchNext", "INTEGER", true, 0, null, 1));
                hashMap2.put("programType", new TableInfo.Column("programType", "INTEGER", true, 0, null, 1));
                TableInfo _infoMediaMetadata = new TableInfo("media_metadata", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo _existingMediaMetadata = TableInfo.read(_db, "media_metadata");
                // A true result needs both tables to match. Reaching this line already means
                // media_collection matched.
                if (_infoMediaMetadata.equals(_existingMediaMetadata)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "media_metadata(com.cyleto.data.db.model.MediaMetadata).\n Expected:\n" + _infoMediaMetadata + "\n Found:\n" + _existingMediaMetadata);
            }
        }, "f2a146b7ca8bb5659c899f096938ec95", "4fc406ba14c530b4240e6421e84a3bf4");
        // config.name may be null. Room treats a null name as an in-memory database.
        Context context = config.context;
        String name = config.name;
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
        }
        // A configuration without a context fails here, before any helper is created.
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // RoomDatabase
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is mapped to an empty list, so neither DAO requires a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(MediaCollectionDao.class, Collections.emptyList());
        hashMap.put(MediaMetadataDao.class, Collections.emptyList());
        return hashMap;
    }

    // The two empty maps give the tracker no shadow tables and no views to follow.
    @Override // RoomDatabase
    protected final InvalidationTracker createInvalidationTracker() {
        // Both table names are passed to the InvalidationTracker.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "media_collection", "media_metadata");
    }

    @Override // RoomDatabase
    public final void clearAllTables() {
        // This throws when called on the main thread unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction. If either throws, setTransactionSuccessful is
            // skipped and endTransaction in the finally block rolls back both.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `media_collection`");
            _db.execSQL("DELETE FROM `media_metadata`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override // com.cyleto.data.db.SharedDatabase
    public final MediaCollectionDao collectionDao() {
        // Fast path without the lock once the DAO exists.
        if (this._mediaCollectionDaoImpl != null) {
            return this._mediaCollectionDaoImpl;
        }
        synchronized (this) {
            // This is checked again under the lock because another thread may have built the DAO
            // between the first check and entering the block.
            if (this._mediaCollectionDaoImpl == null) {
                this._mediaCollectionDaoImpl = new MediaCollectionDao_Impl(this);
            }
            return this._mediaCollectionDaoImpl;
        }
    }

    @Override // com.cyleto.data.db.SharedDatabase
    public final MediaMetadataDao metadataDao() {
        // This uses the same double-checked pattern and the same lock as collectionDao, so the two
        // accessors also wait on each other while building.
        if (this._mediaMetadataDaoImpl != null) {
            return this._mediaMetadataDaoImpl;
        }
        synchronized (this) {
            if (this._mediaMetadataDaoImpl == null) {
                this._mediaMetadataDaoImpl = new MediaMetadataDao_Impl(this);
            }
            return this._mediaMetadataDaoImpl;
        }
    }
}
