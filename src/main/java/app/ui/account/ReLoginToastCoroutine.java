/*
 * Coroutine body started by ReLoginLauncher. Each call to create or invoke builds a new instance
 * for the given continuation before anything runs.
 */
package app.ui.account;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows a short re-login success toast in the fragment's context. The body has no suspension point, so it
 * completes on its first run.
 */
@DebugMetadata(
        c = "com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceFragment$onActionItemClick$1$1$1",
        f = "AccountPreferenceFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class ReLoginToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountPreferenceFragment fragment;

    public ReLoginToastCoroutine(AccountPreferenceFragment fragment, Continuation<? super ReLoginToastCoroutine> continuation) {
        // Arity 2 matches Function2's value and completion arguments.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(
            Object value,
            Continuation<?> completion) {
        // The value argument is unused; only the completion is bound to the new instance.
        return (Continuation<Unit>) (Continuation) new ReLoginToastCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        // Skips create and runs the fresh instance directly, resuming it with Unit.
        return (new ReLoginToastCoroutine(fragment, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any toast is shown.
        ResultKt.throwOnFailure(result);
        // requireContext throws IllegalStateException when the fragment has no context at this
        // point.
        Toast.makeText(fragment.requireContext(), "Re-Logged in successfully", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
