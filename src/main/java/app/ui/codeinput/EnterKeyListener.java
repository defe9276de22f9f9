/*
 * Sends the code-input text to CodeInputDialogFragment.submitCode when a hardware ENTER or
 * DPAD_CENTER key goes down, and consumes that key.
 */
package app.ui.codeinput;

import android.view.KeyEvent;

import databinding.DialogCodeInputBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EnterKeyListener implements android.view.View.OnKeyListener {
    public final /* synthetic */ CodeInputDialogFragment dialog;

    @Override
    public boolean onKey(android.view.View view, int keyCode, KeyEvent event) {
        CodeInputDialogFragment dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Only ACTION_DOWN is handled, so one press submits once; the matching ACTION_UP and all
        // other keys return false and reach the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // ENTER or DPAD_CENTER submits the typed code
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    DialogCodeInputBinding binding = dialog.binding;
                    if (binding != null) {
                        // String.valueOf turns a null Editable into "null", which fails parsing
                        // and shows the error.
                        dialog.submitCode(String.valueOf(binding.codeInputEditText.getText()));
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
            }
        }
        return false;
    }

    public EnterKeyListener(CodeInputDialogFragment dialog) {
        this.dialog = dialog;
    }
}
