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

import m1.b0_2;
import m1.c0_2;
import m1.j_2;
import m1.q_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedDatabase_Impl extends SharedDatabase {
    public volatile MediaCollectionDao_Impl _mediaCollectionDaoImpl;
    public volatile MediaMetadataDao_Impl _mediaMetadataDaoImpl;

    @Override // m1.b0_2
    public final r1.c_2 e(j_2 config) {
        final c0_2 _openCallback = new c0_2(config, new c0_2.a_2(1) {
            @Override // m1.c0_2.a_2
            public void a(r1.b_2 _db) {
                final s1.a_2 db = (s1.a_2) _db;
                // These statements must match the column expectations built in g(); any difference
                // makes g() return false with an Expected/Found message.
                db.q("CREATE TABLE IF NOT EXISTS `media_collection` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `artUri` TEXT, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `media_metadata` (`id` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `title` TEXT NOT NULL, `searchableTitle` TEXT NOT NULL, `contentUri` TEXT NOT NULL, `author` TEXT, `year` INTEGER, `playbackDurationMillis` INTEGER, `playbackPositionMillis` INTEGER, `ratings` TEXT, `genres` TEXT, `description` TEXT, `trackNumber` INTEGER, `artUri` TEXT, `artAspectRatio` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `watchNext` INTEGER NOT NULL, `programType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay identical to the first string passed after the callback.
                db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2a146b7ca8bb5659c899f096938ec95')");
            }

            @Override // m1.c0_2.a_2
            public void b(r1.b_2 _db) {
                final s1.a_2 db = (s1.a_2) _db;
                // Both tables are dropped; the loop below only null-checks each registered entry.
                db.q("DROP TABLE IF EXISTS `media_collection`");
                db.q("DROP TABLE IF EXISTS `media_metadata`");
                List<b0_2.b_2> list = SharedDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(SharedDatabase_Impl.this.f.get(i));
                    }
                }
            }

            @Override // m1.c0_2.a_2
            public void c() {
                List<b0_2.b_2> list = SharedDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(SharedDatabase_Impl.this.f.get(i));
                    }
                }
            }

            @Override // m1.c0_2.a_2
            public void d(r1.b_2 _db) {
                // The opened database is stored and passed to l() before any registered entry's
                // a() sees it.
                SharedDatabase_Impl.this.a = _db;
                SharedDatabase_Impl.this.l(_db);
                List<b0_2.b_2> list = SharedDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SharedDatabase_Impl.this.f.get(i).a(_db);
                    }
                }
            }

            @Override // m1.c0_2.a_2
            public void e() {
            }

            @Override // m1.c0_2.a_2
            public void f(r1.b_2 _db) {
                o1.c_2.a(_db);
            }

            @Override // m1.c0_2.a_2
            public c0_2.b_2 g(r1.b_2 _db) {
                // The capacity equals the column count, 4 here and 18 below.
                HashMap hashMap = new HashMap(4);
                // The boolean mirrors NOT NULL in the CREATE TABLE, and 1 marks the primary-key
                // column, so only id carries 1.
                hashMap.put("id", new o1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                hashMap.put("title", new o1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap.put("description", new o1.d_2.a_2("description", "TEXT", true, 0, null, 1));
                hashMap.put("artUri", new o1.d_2.a_2("artUri", "TEXT", false, 0, null, 1));
                o1.d_2 _infoMediaCollection = new o1.d_2("media_collection", hashMap, new HashSet(0), new HashSet(0));
                o1.d_2 _existingMediaCollection = o1.d_2.a(_db, "media_collection");
                // A mismatch here returns at once, so media_metadata is not checked.
                if (!_infoMediaCollection.equals(_existingMediaCollection)) {
                    return new c0_2.b_2(false, "media_collection(com.cyleto.data.db.model.MediaCollection).\n Expected:\n" + _infoMediaCollection + "\n Found:\n" + _existingMediaCollection);
                }
                HashMap hashMap2 = new HashMap(18);
                hashMap2.put("id", new o1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                hashMap2.put("collectionId", new o1.d_2.a_2("collectionId", "TEXT", true, 0, null, 1));
                hashMap2.put("title", new o1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap2.put("searchableTitle", new o1.d_2.a_2("searchableTitle", "TEXT", true, 0, null, 1));
                hashMap2.put("contentUri", new o1.d_2.a_2("contentUri", "TEXT", true, 0, null, 1));
                hashMap2.put("author", new o1.d_2.a_2("author", "TEXT", false, 0, null, 1));
                hashMap2.put("year", new o1.d_2.a_2("year", "INTEGER", false, 0, null, 1));
                hashMap2.put("playbackDurationMillis", new o1.d_2.a_2("playbackDurationMillis", "INTEGER", false, 0, null, 1));
                hashMap2.put("playbackPositionMillis", new o1.d_2.a_2("playbackPositionMillis", "INTEGER", false, 0, null, 1));
                hashMap2.put("ratings", new o1.d_2.a_2("ratings", "TEXT", false, 0, null, 1));
                hashMap2.put("genres", new o1.d_2.a_2("genres", "TEXT", false, 0, null, 1));
                hashMap2.put("description", new o1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                hashMap2.put("trackNumber", new o1.d_2.a_2("trackNumber", "INTEGER", false, 0, null, 1));
                hashMap2.put("artUri", new o1.d_2.a_2("artUri", "TEXT", false, 0, null, 1));
                hashMap2.put("artAspectRatio", new o1.d_2.a_2("artAspectRatio", "INTEGER", true, 0, null, 1));
                hashMap2.put("hidden", new o1.d_2.a_2("hidden", "INTEGER", true, 0, null, 1));
                hashMap2.put("watchNext", new o1.d_2.a_2("watchNext", "INTEGER", true, 0, null, 1));
                hashMap2.put("programType", new o1.d_2.a_2("programType", "INTEGER", true, 0, null, 1));
                o1.d_2 _infoMediaMetadata = new o1.d_2("media_metadata", hashMap2, new HashSet(0), new HashSet(0));
                o1.d_2 _existingMediaMetadata = o1.d_2.a(_db, "media_metadata");
                // Success is reported only when both tables match.
                if (_infoMediaMetadata.equals(_existingMediaMetadata)) {
                    return new c0_2.b_2(true, null);
                }
                return new c0_2.b_2(false, "media_metadata(com.cyleto.data.db.model.MediaMetadata).\n Expected:\n" + _infoMediaMetadata + "\n Found:\n" + _existingMediaMetadata);
            }
        }, "f2a146b7ca8bb5659c899f096938ec95", "4fc406ba14c530b4240e6421e84a3bf4");
        Context context = config.b;
        String name = config.c;
        // A null context throws IllegalArgumentException instead of building a helper.
        if (context != null) {
            return config.a.a(new r1.c_2.b_2(context, name, _openCallback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // m1.b0_2
    public final Map<Class<?>, List<Class<?>>> h() {
        // Both DAOs map to empty lists.
        HashMap hashMap = new HashMap();
        hashMap.put(MediaCollectionDao.class, Collections.emptyList());
        hashMap.put(MediaMetadataDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // m1.b0_2
    public final q_2 d() {
        // Both table names are passed to q_2.
        return new q_2(this, new HashMap(0), new HashMap(0), "media_collection", "media_metadata");
    }

    @Override // m1.b0_2
    public final List f() {
        return Arrays.asList(new n1.b_2[0]);
    }

    @Override // m1.b0_2
    public final Set<Class<? extends n1.a_2>> g() {
        return new HashSet();
    }

    @Override // com.cyleto.data.db.SharedDatabase
    public final MediaCollectionDao collectionDao() {
        // The volatile field makes this unlocked read see either null or a fully built DAO.
        if (this._mediaCollectionDaoImpl != null) {
            return this._mediaCollectionDaoImpl;
        }
        synchronized (this) {
            // The second check under the lock keeps two threads from each creating a DAO.
            if (this._mediaCollectionDaoImpl == null) {
                this._mediaCollectionDaoImpl = new MediaCollectionDao_Impl(this);
            }
            return this._mediaCollectionDaoImpl;
        }
    }

    @Override // com.cyleto.data.db.SharedDatabase
    public final MediaMetadataDao metadataDao() {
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
