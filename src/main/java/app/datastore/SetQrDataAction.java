/*
 * Edit block that deletes the stored QR data: run inside a DataStore edit, it removes the
 * "qr_data" string key. This is how AppDataStoreImpl.setQrData handles a null value.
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

@DebugMetadata(c = "com.cyleto.common.datastore.AppDataStoreImpl$setQrDataValue$2", f = "AppDataStoreImpl.kt", l = {}, m = "invokeSuspend")
public final class SetQrDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // The MutablePreferences being edited, set by create or invoke.
    public Object preferences;

    @Override
    public final Object invoke(Object prefs, Object completion) {
        MutablePreferences mutablePrefs = (MutablePreferences) prefs;
        Continuation continuation = (Continuation) completion;
        // A fresh instance per call carries the caller's continuation; the instance handed to edit
        // only creates these.
        SetQrDataAction action = new SetQrDataAction(continuation);
        action.preferences = mutablePrefs;
        Unit unit = Unit.INSTANCE;
        // invoke does the removal inline instead of calling invokeSuspend, so both places must name the same key.
        ResultKt.throwOnFailure(unit);
        ((MutablePreferences) action.preferences).remove(PreferencesKeys.stringKey("qr_data"));
        // Returns Unit at once, since the removal completes without suspending.
        return unit;
    }

    public SetQrDataAction(Continuation<? super SetQrDataAction> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Same key as the inline removal in invoke. Keep the two in step.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) preferences).remove(PreferencesKeys.stringKey("qr_data"));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SetQrDataAction action = new SetQrDataAction((Continuation) completion);
        // Sets up the same way as invoke but leaves the removal to invokeSuspend, which is the
        // path taken when the lambda is started as a coroutine.
        action.preferences = value;
        return (Continuation<Unit>) (Continuation) action;
    }
}
