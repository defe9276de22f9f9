/*
 * Holds the code-entry dialog's views as passed in. The edit text is exposed under two field
 * names, so code using either name reaches the same view.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_extra_category (written by hand; the build generates none). */
public final class DialogCodeInputBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText codeInputEditText;
    public final TextView errorCode;
    public final ImageButton showKeyboardButton;
    /** The code field, under the name the focus coroutine uses. */
    public final AppCompatEditText inputEditText;

    public DialogCodeInputBinding(ConstraintLayout root, AppCompatEditText codeInputEditText, TextView errorCode,
            ImageButton showKeyboardButton) {
        this.root = root;
        this.codeInputEditText = codeInputEditText;
        this.errorCode = errorCode;
        this.showKeyboardButton = showKeyboardButton;
        // Same object as codeInputEditText, not a copy. Text, focus or listeners set through
        // either name show up through the other.
        this.inputEditText = codeInputEditText;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
