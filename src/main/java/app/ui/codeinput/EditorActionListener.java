/*
 * Submits the typed code when the soft keyboard's Done action fires, by passing the TextView's
 * current text to CodeInputDialogFragment.submitCode.
 */
package app.ui.codeinput;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final /* synthetic */ CodeInputDialogFragment dialog;

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        CodeInputDialogFragment dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Other actions return false, so the TextView's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            dialog.submitCode(textView.getText().toString());
            return true;
        }
        return false;
    }

    public EditorActionListener(CodeInputDialogFragment dialog) {
        this.dialog = dialog;
    }
}
