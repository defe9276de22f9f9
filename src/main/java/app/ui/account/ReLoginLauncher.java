package app.ui.account;

import ag.s_2;

import androidx.activity.k_2;
import androidx.lifecycle.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReLoginLauncher extends Lambda implements Function0 {
    public final AccountPreferenceFragment fragment;

    public ReLoginLauncher(AccountPreferenceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        l_2 lifecycleScope = k_2.i(this.fragment);
        // Starts ReLoginToastCoroutine through d8.a_2.i, using the scope from k_2.i and s_2.a,
        // with a null continuation.
        d8.a_2.i(lifecycleScope, s_2.a, 0, new ReLoginToastCoroutine(fragment, null), 2);
        return Unit.INSTANCE;
    }
}
