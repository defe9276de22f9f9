/*
 * Background worker that rebuilds the launcher channel of categories. It first deletes every
 * stored program of the fixed category collection from both the database and the launcher. It then
 * parses the category JSON from the input data and stores one program per category, each with a
 * deep link. Last, it saves the collection and syncs the channel with the programs now stored.
 * doWork runs all of this and maps any exception to a failed result.
 */
package com.cyleto.zmtv.worker;

import android.content.Context;
import android.net.Uri;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.cyleto.data.db.SharedDatabase;

import dao.MediaMetadataDao;

import kotlin.coroutines.Continuation;

import entity.CollectionEntity;
import entity.ProgramEntity;

import com.google.gson.Gson;

import java.util.List;

import model.Category;

import timber.log.Timber;

import tv.TvChannels;

public final class CategorySynchronizer extends CoroutineWorker {
    public final Context appContext;

    /**
     * All category programs share this collection's id, and both the deletion and the final sync
     * select programs by it.
     */
    public static final CollectionEntity CATEGORY_COLLECTION = new CollectionEntity(
            "2134", "Categories", Uri.parse("")
    );

    @Override
    public final Object doWork(Continuation<? super ListenableWorker.Result> continuation) {

        ListenableWorker.Result workerResult;
        // Any exception thrown here, including a JSON parse error, is logged and becomes
        // Result.Failure, which WorkManager does not retry.
        try {
            Timber.tag("CategorySynchronizer").d("Synchronization started");
            synchronizeCategories();
            workerResult = new ListenableWorker.Result.Success();
        } catch (Exception e) {
            Timber.tag("CategorySynchronizer");
            String message = "Synchronization failed: " + e.getLocalizedMessage();
            Object[] args = new Object[0];
            // Report the failure to every planted tree
            for (Timber.Tree tree : Timber.forest()) {
                tree.e(message, args);
            }
            workerResult = new ListenableWorker.Result.Failure();
        }

        return workerResult;
    }

    public final void synchronizeCategories() {
        SharedDatabase database = SharedDatabase.Companion.getInstance(appContext);

        // Old programs are removed before new ones are inserted, so categories missing from the
        // new input disappear; this runs even when no input is supplied.
        for (ProgramEntity it : database.metadataDao().getByCollectionId(CategorySynchronizer.CATEGORY_COLLECTION.id)) {
            database.metadataDao().delete(it);
            TvChannels.ops.removeProgram(appContext, it);
        }

        Object input = getInputData().getKeyValueMap().get("category_input_key");
        // A missing key or a non-string value gives null, so nothing is inserted and the channel
        // is later synced with whatever the deletion left, normally nothing.
        String json = input instanceof String ? (String) input : null;
        if(json != null){
            // The type token keeps the element type so Gson builds Category objects; JSON "null"
            // yields a null list, which is checked next.
            List categories = (List) new Gson().fromJson(json, new CategoryListTypeToken().getType());

            if (null != categories) {
                for (Category category : (Iterable<Category>) categories) {
                    MediaMetadataDao metadataDao = database.metadataDao();
                    String collectionId = CategorySynchronizer.CATEGORY_COLLECTION.id;
                    String contentId = String.valueOf(category.id);
                    String name = category.name;
                    // Deep link that opens the channels of this category
                    Uri intentUri = Uri.parse("zmtv://channels/" + Uri.encode(category.name)
                            + '/' + Uri.encode(category.download) + "/-1/true");
                    Uri logoUri = Uri.parse(category.iconUrl);
                    ProgramEntity[] programs = new ProgramEntity[]{
                            new ProgramEntity(contentId, collectionId, name, name, intentUri, null, null, null, null, null, null, null, null, logoUri, 1, false, false, 8)
                    };
                    // Each category is inserted on its own, in input order, through a one-element
                    // array.
                    metadataDao.insert(programs);
                }
            }
        }

        // The collection is saved after its programs, and syncChannel receives a fresh read of the
        // stored programs rather than the parsed list.
        database.collectionDao().insert(CategorySynchronizer.CATEGORY_COLLECTION);
        TvChannels.ChannelOps.syncChannel(
                this.appContext, CategorySynchronizer.CATEGORY_COLLECTION,
                database.metadataDao().getByCollectionId(CategorySynchronizer.CATEGORY_COLLECTION.id)
        );
    }


    public CategorySynchronizer(Context appContext, WorkerParameters params) {
        super(appContext, params);
        this.appContext = appContext;
    }
}
