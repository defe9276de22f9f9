/*
 * Watches the activation code input. Each time a change leaves exactly ten characters, it launches
 * an ActivationRequest with that text in the dialog's lifecycle scope.
 */
package activate;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CodeInputWatcher implements TextWatcher {
    public final ActivateAccountDialog dialog;

    public CodeInputWatcher(ActivateAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence != null) {
            // Only a length of exactly ten triggers a request. Deleting one character and typing
            // it again reaches ten a second time and launches a second request.
            if (charSequence.length() == 10) {
                ActivateAccountDialog activateAccountDialog = this.dialog;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activateAccountDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivationRequest(activateAccountDialog, charSequence.toString()));
            }
        }
    }
}
