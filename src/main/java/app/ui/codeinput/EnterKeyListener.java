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
        boolean z = false;
        if (event.getAction() == 0) {
            // ENTER or DPAD_CENTER submits the typed code
            switch (keyCode) {
                case 66:
                case 23:
                    DialogCodeInputBinding binding = dialog.binding;
                    if (binding != null) {
                        dialog.submitCode(String.valueOf(binding.codeInputEditText.getText()));
                        z = true;
                        return z;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
            }
        }
        return z;
    }

    public EnterKeyListener(CodeInputDialogFragment codeInputDialogFragment) {
        this.dialog = codeInputDialogFragment;
    }
}
