package app.ui.codeinput;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final /* synthetic */ CodeInputDialogFragment dialog;

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        CodeInputDialogFragment dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        boolean z = false;
        // 6 = IME action "done"
        if (actionId == 6) {
            dialog.submitCode(textView.getText().toString());
            z = true;
            return z;
        }
        return z;
    }

    public EditorActionListener(CodeInputDialogFragment codeInputDialogFragment) {
        this.dialog = codeInputDialogFragment;
    }
}
