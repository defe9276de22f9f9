/*
 * Keeps one process-wide Preferences DataStore, backed by the "app_settings" file and created on
 * first request with double-checked locking.
 */
package app.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.PreferenceDataStoreFile;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DataStoreProvider {

    private static final Object lock = new Object();
    /**
     * Volatile, so a thread that sees a non-null value on the unlocked check also sees the fully
     * built store.
     */
    private static volatile DataStore<Preferences> instance;

    // Lazily creates the single preferences data store, guarded by the delegate's lock
    public static final DataStore<Preferences> getDataStore(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Only the application context is kept, and only from the first call; contexts
                    // passed in later calls are ignored.
                    Context applicationContext = context.getApplicationContext();
                    // Background scope on the IO dispatcher; the SupervisorJob keeps one failing
                    // child from cancelling the rest of the scope.
                    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
                    // No corruption handler and no migrations are supplied.
                    instance = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), scope,
                            () -> PreferenceDataStoreFile.preferencesDataStoreFile(applicationContext, "app_settings"));
                }
            }
        }
        return instance;
    }
}
