package activate;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;




import dialog.OneShotDialogFragment;




import ui.binding.frame.ScreenBinding;


import util.CoroutineLauncher;


/**
 * One listener class serves several screens. kind selects the branch, and target must have the
 * type that branch casts to, or the click throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        // Kinds 0 to 5 are handled explicitly; every other value, negatives included, falls
        // through to the splash permission request.
        switch (kind) {
            case 0:
                {
                    ActivateAccountDialog dialog = (ActivateAccountDialog) obj;
                    ScreenBinding binding = dialog.binding;
                    AppCompatEditText codeInput = (AppCompatEditText) binding.rootView;
                    CoroutineLauncher.showKeyboard(codeInput);
                    return;
                }
            // Both storage permissions are asked for in a single request.
            default:

                return;
        }
    }
}
