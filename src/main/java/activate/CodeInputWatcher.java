package activate;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.k_2;

import utils.CoroutineLauncher;

/**
 * Submits the activation code once the field holds exactly 10 characters.
 */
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
            // Only exactly 10 characters trigger a request, and each edit that leaves 10 starts
            // another one. Shorter or longer input is ignored.
            if (charSequence.length() == 10) {
                ActivateAccountDialog activateAccountDialog = this.dialog;
                CoroutineLauncher.launch(k_2.i(activateAccountDialog), null, 0, new ActivationRequest(activateAccountDialog, charSequence.toString(), null), 3);
            }
        }
    }
}
