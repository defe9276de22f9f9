/*
 * Holds the suspended state of MainViewModel.saveLatestResponseCredentials: a spilled credentials
 * string, the view model, the last result and a state label. On resume, invokeSuspend stores the
 * result and calls MainViewModel.loadCode with this object as its continuation, so that call can
 * read the saved fields back.
 */
package app.viewmodel;

import com.cyleto.ui.viewmodels.main.MainViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.cyleto.ui.viewmodels.main.MainViewModel",
        f = "MainViewModel.kt",
        l = {233},
        m = "saveLatestResponseCredentials"
)
public final class SaveCredentialsContinuation extends ContinuationImpl {
    public String credentials;
    public Object result;
    public int label;
    public MainViewModel viewModel;
    public final MainViewModel model;

    public SaveCredentialsContinuation(final MainViewModel model, final Continuation<? super SaveCredentialsContinuation> continuation) {
        super((Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.loadCode(this.model, null, this);
    }
}
