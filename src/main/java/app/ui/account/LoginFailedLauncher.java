package app.ui.account;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginFailedLauncher extends Lambda implements Function0 {
    public final AccountPreferenceFragment fragment;

    public LoginFailedLauncher(AccountPreferenceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
        // Starts LoginFailedToastCoroutine through d8.a_2.i, using the scope from k_2.i and s_2.a,
        // with a null continuation.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoginFailedToastCoroutine(fragment, null));
        return Unit.INSTANCE;
    }
}
