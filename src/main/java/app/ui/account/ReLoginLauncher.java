/*
 * When invoked, launches the re-login success toast coroutine and returns Unit immediately,
 * without waiting for the toast.
 */
package app.ui.account;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReLoginLauncher extends Lambda implements Function0 {
    /**
     * A strong reference, kept for as long as this function object lives.
     */
    public final AccountPreferenceFragment fragment;

    public ReLoginLauncher(AccountPreferenceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // lifecycleScope is cancelled once the fragment's lifecycle is destroyed, so a pending
        // toast then never appears.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
        // Starts ReLoginToastCoroutine in the fragment's lifecycle scope on the main dispatcher,
        // with a null continuation.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReLoginToastCoroutine(fragment, null));
        return Unit.INSTANCE;
    }
}
