/*
 * Base for one-shot dialogs whose subclasses put their confirm action in onConfirm. The class adds
 * no state beyond the zero REQUEST_CODE constant.
 */
package confirmation;

import dialog.OneShotDialogFragment;

/**
 * A dialog that asks the user to confirm: its confirm button is wired through
 * DispatchClickListener (branch 1), and each dialog decides what confirming does.
 */
public abstract class ConfirmationDialog extends OneShotDialogFragment {

    /** Read where DispatchClickListener's confirm branch starts; the value is not used. */
    public static final int REQUEST_CODE = 0;

    public abstract void onConfirm();
}
