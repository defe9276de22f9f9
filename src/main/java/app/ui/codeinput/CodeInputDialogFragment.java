/*
 * Shows a dialog asking for a numeric code and, when the code matches, passes currentCategory and
 * selectedPosition to onCodeAccepted. onCreateDialog binds the inflated views and wires four
 * helpers that each hold this fragment: EnterKeyListener and EditorActionListener send the typed
 * text to submitCode, DispatchClickListener index 0 opens the keyboard, and ErrorHidingWatcher
 * clears the error while typing. submitCode either invokes the callback and dismisses, or makes
 * the error text visible. The binding field is shared by all of them, and currentCategory must be
 * assigned before a matching code arrives.
 */
package app.ui.codeinput;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.tv.zizo.R;
import databinding.DialogCodeInputBinding;
import dialog.OneShotDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import model.Category;

public final class CodeInputDialogFragment extends OneShotDialogFragment {
    /**
     * Assigned only once all four views are found in onCreateDialog; every reader throws if it is
     * still unset.
     */
    public DialogCodeInputBinding binding;
    /**
     * Never assigned in this class; it must be set from outside before a correct code is
     * submitted, because submitCode passes it to onCodeAccepted.
     */
    public Category currentCategory;
    public final Function2<Category, Integer, Unit> onCodeAccepted;
    /**
     * Passed as the Integer argument of onCodeAccepted; the constructor starts it at -1.
     */
    public int selectedPosition;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // Inflated with no parent and not attached, because the AlertDialog below takes the root
        // as its whole content view.
        View view = getLayoutInflater().inflate(R.layout.dialog_extra_category, null, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // exception below names that view.
        int missingId = R.id.codeInputEditText;
        AppCompatEditText codeInputEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.codeInputEditText);
        if (codeInputEditText != null) {
            missingId = R.id.enterCodeTextView;
            // enterCodeTextView only has to exist; it is not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.enterCodeTextView) != null) {
                missingId = R.id.errorCode;
                TextView errorCode = (TextView) ViewBindings.findChildViewById(view, R.id.errorCode);
                if (errorCode != null) {
                    missingId = R.id.showKeyboardButton;
                    ImageButton showKeyboardButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.showKeyboardButton);
                    if (showKeyboardButton != null) {
                        this.binding = new DialogCodeInputBinding((ConstraintLayout) view, codeInputEditText, errorCode, showKeyboardButton);
                        // Runs delayEditTextFocus as a coroutine once the lifecycle reaches
                        // STARTED, so the focus step waits until the dialog has started.
                        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> DelayEditTextFocusCoroutineKt.delayEditTextFocus(this, continuation));
                        DialogCodeInputBinding dialogCodeInputBinding = this.binding;
                        if (dialogCodeInputBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Hardware ENTER or DPAD_CENTER presses submit the current text.
                        dialogCodeInputBinding.codeInputEditText.setOnKeyListener(new EnterKeyListener(this));
                        DialogCodeInputBinding dialogCodeInputBinding1 = this.binding;
                        if (dialogCodeInputBinding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Handler index 0 makes the button open the soft keyboard for
                        // codeInputEditText.
                        dialogCodeInputBinding1.showKeyboardButton.setOnClickListener(new DispatchClickListener(this, 0));
                        DialogCodeInputBinding dialogCodeInputBinding2 = this.binding;
                        if (dialogCodeInputBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = dialogCodeInputBinding2.codeInputEditText;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.codeInputEditText");
                        textView.addTextChangedListener(new ErrorHidingWatcher(this));
                        DialogCodeInputBinding dialogCodeInputBinding3 = this.binding;
                        if (dialogCodeInputBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The IME Done action is a second route to submitCode, alongside the key
                        // listener above.
                        dialogCodeInputBinding3.codeInputEditText.setOnEditorActionListener(new EditorActionListener(this));
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        DialogCodeInputBinding dialogCodeInputBinding4 = this.binding;
                        if (dialogCodeInputBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The dialog gets no buttons of its own; the listeners wired above are
                        // what submit the code.
                        AlertDialog dialog = builder.setView(dialogCodeInputBinding4.root).create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()…ot)\n            .create()");
                        return dialog;
                    }
                }
            }
        }
        // Reached when any lookup failed, e.g. a missing errorCode leaves missingId at
        // R.id.errorCode, so the message ends with that view's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void submitCode(String code) {
        DialogCodeInputBinding dialogCodeInputBinding;
        // Empty input is ignored and the error is not shown.
        if (code.length() == 0) {
            return;
        }
        try {
            // Leading zeros and a plus sign parse normally, so "06699" and "+6699" are accepted
            // too; any other integer shows the error.
            if (Integer.parseInt(code) == 6699) {
                Function2<Category, Integer, Unit> onCodeAccepted = this.onCodeAccepted;
                Category category = this.currentCategory;
                if (category == null) {
                    // This throws inside the try, so an unset currentCategory lands in the catch
                    // below and shows the error instead of crashing.
                    Intrinsics.throwUninitializedPropertyAccessException("currentCategory");
                    throw null;
                }
                onCodeAccepted.invoke(category, Integer.valueOf(this.selectedPosition));
                // The callback runs before dismiss, while the dialog is still showing.
                dismiss();
                return;
            } else {
                DialogCodeInputBinding dialogCodeInputBinding2 = this.binding;
                if (dialogCodeInputBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    dialogCodeInputBinding2.errorCode.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } catch (Exception unused) {
            dialogCodeInputBinding = this.binding;
            if (dialogCodeInputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                dialogCodeInputBinding.errorCode.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    public CodeInputDialogFragment(Function2<? super Category, ? super Integer, Unit> onCodeAccepted) {
        // Unchecked cast from the wildcard type; the callback only ever receives a Category and an
        // Integer here.
        this.onCodeAccepted = (Function2<Category, Integer, Unit>) onCodeAccepted;
        this.selectedPosition = -1;
    }
}
