/*
 * Hides the error text of CodeInputDialogFragment as soon as the input text changes, so the
 * message from a failed submission disappears once the user edits the code.
 */
package app.ui.codeinput;

import android.text.Editable;
import android.view.View;

import databinding.DialogCodeInputBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHidingWatcher implements android.text.TextWatcher {
    public final /* synthetic */ CodeInputDialogFragment dialog;

    /**
     * Only onTextChanged reacts; this callback and beforeTextChanged are empty.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        DialogCodeInputBinding binding = this.dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View errorCode = binding.errorCode;
        Intrinsics.checkNotNullExpressionValue(errorCode, "binding.errorCode");
        // Visibility changes only while the error is showing; it stays GONE until submitCode sets
        // it VISIBLE again.
        if (errorCode.getVisibility() == View.VISIBLE) {
            DialogCodeInputBinding binding2 = this.dialog.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.errorCode.setVisibility(View.GONE);
        }
    }

    public ErrorHidingWatcher(CodeInputDialogFragment dialog) {
        this.dialog = dialog;
    }
}
