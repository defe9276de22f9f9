/*
 * Coroutine body started by LoginFailedLauncher. create and invoke each build a new instance bound
 * to the given continuation, and invokeSuspend does the work.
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
 * Shows a short login-failure toast in the fragment's context. The body never suspends, so it completes on
 * its first run.
 */
@DebugMetadata(
        c = "com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceFragment$onActionItemClick$1$2$1",
        f = "AccountPreferenceFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class LoginFailedToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountPreferenceFragment fragment;

    public LoginFailedToastCoroutine(AccountPreferenceFragment fragment, Continuation<? super LoginFailedToastCoroutine> continuation) {
        // Arity 2 matches Function2: a value argument and a completion.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Ignores value and builds a fresh coroutine for the given completion, which is how the
        // coroutine machinery starts the body.
        return (Continuation<Unit>) (Continuation) new LoginFailedToastCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        // Skips create and runs the new instance straight through, resuming it with Unit.
        return (new LoginFailedToastCoroutine(fragment, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failed result, so the toast appears only on success.
        ResultKt.throwOnFailure(result);
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        Toast.makeText(fragment.requireContext(), "Failed to Login", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
