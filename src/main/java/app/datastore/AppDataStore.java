package app.datastore;

import cf.i_2;

/**
 * Each method takes a continuation and returns either its result or the suspension marker. A
 * marker return means the call has not finished and will resume later.
 */
public interface AppDataStore {
    Object getBaseUrl(ef.d_2<? super String> continuation);

    Object setPreviewTrailers(boolean active, ef.d_2<? super i_2> continuation);

    Object getSeries(ef.d_2<? super String> continuation);

    Object setBaseUrl(String value, ef.d_2<? super i_2> continuation);

    Object getMovies(ef.d_2<? super String> continuation);

    Object getActiveCode(ef.d_2<? super String> continuation);

    Object setActive(boolean active, ef.d_2<? super i_2> continuation);

    Object getQrData(ef.d_2<? super String> continuation);

    Object setQrData(String data, ef.d_2<? super i_2> continuation);

    Object setMovies(String data, ef.d_2<? super i_2> continuation);

    Object getPreviewTrailers(ef.d_2<? super Boolean> continuation);

    Object setActiveCode(String data, ef.d_2<? super i_2> continuation);

    /**
     * Only some keys are cleared. The implementation lists which ones survive.
     */
    Object clearDataStoreValues(ef.d_2<? super i_2> continuation);

    Object setSeries(String data, ef.d_2<? super i_2> continuation);
}
