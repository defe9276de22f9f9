package app.ui.account;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReLoginLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final AccountPreferenceFragment fragment;

    public ReLoginLauncher(AccountPreferenceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
        // Starts ReLoginToastCoroutine on the fragment's lifecycle scope and the main dispatcher,
        // with a null continuation.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReLoginToastCoroutine(fragment, null));
        return Unit.INSTANCE;
    }
}
