/*
 * Implements the settings store over one shared Preferences DataStore, fetched from
 * DataStoreProvider on every call, so all instances read and write the same file. Getters pass
 * straight through to DataStoreExtensions with a fixed key. Setters call the matching write helper
 * and pass back the suspension marker if the write suspends; otherwise they return Unit. Removals
 * and the bulk clear run as edit transactions, with ClearValuesAction or SetQrDataAction as the
 * edit block.
 */
package app.datastore;

import android.content.Context;

import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AppDataStoreImpl implements AppDataStore {
    /**
     * Used only to look up the shared store on each call; the provider keeps just the application
     * context from the first lookup, so which context is passed matters only then.
     */
    public final Context context;

    public AppDataStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public final Object getBaseUrl(Continuation<? super String> continuation) {
        return DataStoreExtensions.getString(DataStoreProvider.getDataStore(context), "base_url", continuation);
    }

    @Override
    public final Object setPreviewTrailers(boolean active, Continuation<? super Unit> continuation) {
        // The key must match the one read in getPreviewTrailers; changing either string alone
        // makes the getter miss what the setter wrote.
        Object result = DataStoreExtensions.setBoolean(DataStoreProvider.getDataStore(context), active, "preview_trailers", continuation);
        // Identity comparison with COROUTINE_SUSPENDED is how Java tells a suspended call from a
        // finished one: returning the marker makes the caller suspend and resume later through the
        // continuation, while any other result means the write is done and is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getSeries(Continuation<? super String> continuation) {
        return DataStoreExtensions.getString(DataStoreProvider.getDataStore(context), "series", continuation);
    }

    @Override
    public final Object setBaseUrl(String value, Continuation<? super Unit> continuation) {
        Object result = DataStoreExtensions.setString(DataStoreProvider.getDataStore(context), value, "base_url", continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getMovies(Continuation<? super String> continuation) {
        return DataStoreExtensions.getString(DataStoreProvider.getDataStore(context), "movies", continuation);
    }

    @Override
    public final Object getActiveCode(Continuation<? super String> continuation) {
        return DataStoreExtensions.getString(DataStoreProvider.getDataStore(context), "active_code", continuation);
    }

    @Override
    public final Object setActive(boolean active, Continuation<? super Unit> continuation) {
        // Written under "is_active", a key separate from "active_code", which setActiveCode stores
        // as a string.
        Object result = DataStoreExtensions.setBoolean(DataStoreProvider.getDataStore(context), active, "is_active", continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getQrData(Continuation<? super String> continuation) {
        return DataStoreExtensions.getString(DataStoreProvider.getDataStore(context), "qr_data", continuation);
    }

    @Override
    public final Object setQrData(String data, Continuation<? super Unit> continuation) {
        // Read once because both branches below compare their result against it.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (data == null) {
            // A null value removes the stored QR data
            Object result = PreferencesKt.edit(DataStoreProvider.getDataStore(context), new SetQrDataAction(null), (Continuation) continuation);
            if (result == suspended) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // A non-null value is stored as a string under the same "qr_data" key that getQrData reads
        // and SetQrDataAction removes.
        Object result = DataStoreExtensions.setString(DataStoreProvider.getDataStore(context), data, "qr_data", continuation);
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object setMovies(String data, Continuation<? super Unit> continuation) {
        Object result = DataStoreExtensions.setString(DataStoreProvider.getDataStore(context), data, "movies", continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getPreviewTrailers(Continuation<? super Boolean> continuation) {
        return DataStoreExtensions.getBoolean(DataStoreProvider.getDataStore(context), "preview_trailers", continuation);
    }

    @Override
    public final Object setActiveCode(String data, Continuation<? super Unit> continuation) {
        Object result = DataStoreExtensions.setString(DataStoreProvider.getDataStore(context), data, "active_code", continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object clearDataStoreValues(Continuation<? super Unit> continuation) {
        // One atomic edit: ClearValuesAction removes api_key, qr_data, active_code, movies and
        // series, while base_url, preview_trailers and is_active are not touched, so the base URL
        // and both flags survive a clear.
        Object result = PreferencesKt.edit(DataStoreProvider.getDataStore(context), new ClearValuesAction(null), (Continuation) continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object setSeries(String data, Continuation<? super Unit> continuation) {
        Object result = DataStoreExtensions.setString(DataStoreProvider.getDataStore(context), data, "series", continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
