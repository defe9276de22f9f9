/*
 * Edit block for clearing stored settings: run inside a DataStore edit, it removes five string
 * keys from the mutable preferences in a single transaction.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.cyleto.common.datastore.AppDataStoreImpl$clearDataStoreValues$2", f = "AppDataStoreImpl.kt", l = {}, m = "invokeSuspend")
public final class ClearValuesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // The MutablePreferences being edited; create or invoke sets it before invokeSuspend casts and
    // uses it.
    public Object preferences;

    @Override
    public final Object invoke(Object prefs, Object completion) {
        MutablePreferences mutablePrefs = (MutablePreferences) prefs;
        Continuation continuation = (Continuation) completion;
        // Each call builds a fresh instance bound to the caller's continuation, and the removal
        // then runs on that instance.
        ClearValuesAction action = new ClearValuesAction(continuation);
        action.preferences = mutablePrefs;
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public ClearValuesAction(Continuation<? super ClearValuesAction> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit, so this check passes there; a failure result would throw before any
        // key is removed.
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        // Removing a key that is absent leaves the preferences unchanged, so clearing an already
        // empty store does nothing.
        prefs.remove(PreferencesKeys.stringKey("api_key"));
        prefs.remove(PreferencesKeys.stringKey("qr_data"));
        prefs.remove(PreferencesKeys.stringKey("active_code"));
        prefs.remove(PreferencesKeys.stringKey("movies"));
        prefs.remove(PreferencesKeys.stringKey("series"));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ClearValuesAction action = new ClearValuesAction((Continuation) completion);
        action.preferences = value;
        return (Continuation<Unit>) (Continuation) action;
    }
}
