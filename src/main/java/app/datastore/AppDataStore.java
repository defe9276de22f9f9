/*
 * Declares the app's settings store: string getters and setters for base URL, movies, series,
 * active code and QR data, a boolean getter and setter for preview trailers, a boolean setter for
 * the active flag, and one call that clears stored values. Each method is a Kotlin suspend
 * function seen from Java, taking a Continuation and returning either its result or a suspension
 * marker.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppDataStore {
    Object getBaseUrl(Continuation<? super String> continuation);

    Object setPreviewTrailers(boolean active, Continuation<? super Unit> continuation);

    Object getSeries(Continuation<? super String> continuation);

    Object setBaseUrl(String value, Continuation<? super Unit> continuation);

    Object getMovies(Continuation<? super String> continuation);

    Object getActiveCode(Continuation<? super String> continuation);

    Object setActive(boolean active, Continuation<? super Unit> continuation);

    Object getQrData(Continuation<? super String> continuation);

    Object setQrData(String data, Continuation<? super Unit> continuation);

    Object setMovies(String data, Continuation<? super Unit> continuation);

    Object getPreviewTrailers(Continuation<? super Boolean> continuation);

    Object setActiveCode(String data, Continuation<? super Unit> continuation);

    Object clearDataStoreValues(Continuation<? super Unit> continuation);

    Object setSeries(String data, Continuation<? super Unit> continuation);
}
