/*
 * Builds the activation-code dialog. onCreateDialog inflates dialog_activate_account, looks up its
 * three required views by hand, and throws if any of them is absent. It then wraps the code input
 * and the keyboard button in a ScreenBinding, which it keeps in the binding field. The button
 * opens the soft keyboard on the code input. A CodeInputWatcher on that input starts an
 * ActivationRequest once the text is ten characters long. onConfirm is set once, from the
 * constructor argument.
 */
package activate;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.functional.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.tv.zizo.R;

import dialog.OneShotDialogFragment;

import org.jetbrains.annotations.NotNull;

import ui.binding.frame.ScreenBinding;

public final class ActivateAccountDialog extends OneShotDialogFragment {
    /**
     * Set only in onCreateDialog, so it is null until the dialog has been created. rootView holds
     * the code input and contentView holds the keyboard button, as the casts below rely on.
     */
    public ScreenBinding binding;

    @NotNull
    public final Function1<String, Unit> onConfirm;

    public ActivateAccountDialog(@NotNull Function1<? super String, Unit> function1) {
        this.onConfirm = (Function1<String, Unit>) function1;
    }

    @NotNull
    @Override // dialog.OneShotDialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_activate_account, null, false);
        // missingId moves forward before each lookup, so the exception at the end names the first
        // view that is absent; for example, if the first two views are found, it names
        // showKeyboardButton.
        int missingId = R.id.codeInputEditText;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.codeInputEditText);
        if (appCompatEditText != null) {
            missingId = R.id.enterCodeTextView;
            // The prompt text view is only checked for presence; it is not kept in the binding.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.enterCodeTextView)) != null) {
                missingId = R.id.showKeyboardButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.showKeyboardButton);
                if (imageButton != null) {
                    this.binding = new ScreenBinding((ConstraintLayout) inflate, appCompatEditText, imageButton);
                    // DelayCodeInputFocus runs in the fragment's lifecycle scope, starting once
                    // the fragment is at least STARTED and suspending while it is below that
                    // state.
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new DelayCodeInputFocus(this));
                    ((ImageButton) this.binding.contentView).setOnClickListener(v -> util.KeyboardUtils.showKeyboard((AppCompatEditText) this.binding.rootView));
                    AppCompatEditText appCompatEditText2 = (AppCompatEditText) this.binding.rootView;
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.codeInputEditText");
                    // Every text change reaches CodeInputWatcher, which acts only when the text is
                    // exactly ten characters long.
                    appCompatEditText2.addTextChangedListener(new CodeInputWatcher(this));
                    AlertDialog create = new AlertDialog.Builder(requireContext()).setView(this.binding.getRoot()).create();
                    Intrinsics.checkNotNullExpressionValue(create, "Builder(requireContext()\u2026ot)\n            .create()");
                    return create;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
