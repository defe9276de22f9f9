package app.datastore;

import android.content.Context;

import cf.i_2;

import v0.e_2;

/**
 * Every call looks the store up through DataStoreProvider, so all instances of this class share
 * the one store it builds.
 */
public final class AppDataStoreImpl implements AppDataStore {
    public final Context context;

    public AppDataStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public final Object getBaseUrl(ef.d_2<? super String> continuation) {
        // These key strings must match the ones ClearValuesAction and SetQrDataAction remove, or
        // clearing will miss them.
        return DataStoreExtensions.getString(DataStoreProvider.getDataStore(context), "base_url", continuation);
    }

    @Override
    public final Object setPreviewTrailers(boolean active, ef.d_2<? super i_2> continuation) {
        Object result = DataStoreExtensions.setBoolean(DataStoreProvider.getDataStore(context), active, "preview_trailers", continuation);
        // The suspension marker goes back unchanged so the caller resumes later. Any other result
        // means the write finished, and unit is returned.
        if (result == ff.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return i_2.a;
    }

    @Override
    public final Object getSeries(ef.d_2<? super String> continuation) {
        return DataStoreExtensions.getString(DataStoreProvider.getDataStore(context), "series", continuation);
    }

    @Override
    public final Object setBaseUrl(String value, ef.d_2<? super i_2> continuation) {
        Object result = DataStoreExtensions.setString(DataStoreProvider.getDataStore(context), value, "base_url", continuation);
        if (result == ff.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return i_2.a;
    }

    @Override
    public final Object getMovies(ef.d_2<? super String> continuation) {
        return DataStoreExtensions.getString(DataStoreProvider.getDataStore(context), "movies", continuation);
    }

    @Override
    public final Object getActiveCode(ef.d_2<? super String> continuation) {
        return DataStoreExtensions.getString(DataStoreProvider.getDataStore(context), "active_code", continuation);
    }

    @Override
    public final Object setActive(boolean active, ef.d_2<? super i_2> continuation) {
        // Stored under is_active. clearDataStoreValues keeps this key, and no method in this class
        // reads it.
        Object result = DataStoreExtensions.setBoolean(DataStoreProvider.getDataStore(context), active, "is_active", continuation);
        if (result == ff.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return i_2.a;
    }

    @Override
    public final Object getQrData(ef.d_2<? super String> continuation) {
        return DataStoreExtensions.getString(DataStoreProvider.getDataStore(context), "qr_data", continuation);
    }

    @Override
    public final Object setQrData(String data, ef.d_2<? super i_2> continuation) {
        ff.a_2 suspended = ff.a_2.COROUTINE_SUSPENDED;
        if (data == null) {
            // A null value removes the stored QR data
            Object result = e_2.a(DataStoreProvider.getDataStore(context), new SetQrDataAction(null), (ef.d_2) continuation);
            if (result == suspended) {
                return result;
            }
            return i_2.a;
        }
        // Non-null values overwrite the same qr_data key that the null branch and
        // clearDataStoreValues remove.
        Object result = DataStoreExtensions.setString(DataStoreProvider.getDataStore(context), data, "qr_data", continuation);
        if (result == suspended) {
            return result;
        }
        return i_2.a;
    }

    @Override
    public final Object setMovies(String data, ef.d_2<? super i_2> continuation) {
        Object result = DataStoreExtensions.setString(DataStoreProvider.getDataStore(context), data, "movies", continuation);
        if (result == ff.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return i_2.a;
    }

    @Override
    public final Object getPreviewTrailers(ef.d_2<? super Boolean> continuation) {
        return DataStoreExtensions.getBoolean(DataStoreProvider.getDataStore(context), "preview_trailers", continuation);
    }

    @Override
    public final Object setActiveCode(String data, ef.d_2<? super i_2> continuation) {
        Object result = DataStoreExtensions.setString(DataStoreProvider.getDataStore(context), data, "active_code", continuation);
        if (result == ff.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return i_2.a;
    }

    @Override
    public final Object clearDataStoreValues(ef.d_2<? super i_2> continuation) {
        // Removes api_key, qr_data, active_code, movies and series. base_url, is_active and
        // preview_trailers survive a clear.
        Object result = e_2.a(DataStoreProvider.getDataStore(context), new ClearValuesAction(null), (ef.d_2) continuation);
        if (result == ff.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return i_2.a;
    }

    @Override
    public final Object setSeries(String data, ef.d_2<? super i_2> continuation) {
        Object result = DataStoreExtensions.setString(DataStoreProvider.getDataStore(context), data, "series", continuation);
        if (result == ff.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return i_2.a;
    }
}
