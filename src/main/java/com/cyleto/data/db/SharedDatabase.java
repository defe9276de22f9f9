package com.cyleto.data.db;

import android.content.Context;

import dao.MediaCollectionDao;
import dao.MediaMetadataDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class SharedDatabase extends RoomDatabase {
    public static volatile SharedDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract MediaCollectionDao collectionDao();
    public abstract MediaMetadataDao metadataDao();

    /** For Kotlin callers, to whom {@code SharedDatabase.Companion} names the class. */
    public static SharedDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        public final SharedDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A single read of the volatile field lets callers skip the lock once the database
            // exists.
            SharedDatabase db = instance;
            if (db == null) {
                synchronized (this) {
                    // The application context keeps the singleton from holding an Activity; the
                    // file name is fixed, so every caller opens the same database.
                    // A thread that waited here takes the one built meanwhile.
                    db = instance != null ? instance : Room.databaseBuilder(
                            context.getApplicationContext(),
                            SharedDatabase.class,
                            "zina_tv_collections"
                    ).build();
                    instance = db;
                }
            }
            return db;
        }
    }
}
