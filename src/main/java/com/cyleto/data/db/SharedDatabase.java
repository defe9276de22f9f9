package com.cyleto.data.db;

import android.content.Context;

import dao.MediaCollectionDao;
import dao.MediaMetadataDao;

import m1.b0_2;
import m1.y_2;

import t3.c0_2;

public abstract class SharedDatabase extends b0_2 {
    public static volatile SharedDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract MediaCollectionDao collectionDao();
    public abstract MediaMetadataDao metadataDao();

    public static final class Companion {
        public final SharedDatabase getInstance(Context context) {
            c0_2.o(context, "context");
            // A single read of the volatile field lets callers skip the lock once the database
            // exists.
            SharedDatabase db = instance;
            if (db == null) {
                synchronized (this) {
                    // The application context keeps the singleton from holding an Activity; the
                    // file name is fixed, so every caller opens the same database.
                    db = (SharedDatabase)y_2.a(
                            context.getApplicationContext(),
                            SharedDatabase.class,
                            "zina_tv_collections"
                    ).b();
                    instance = db;
                }
            }
            return db;
        }
    }
}
