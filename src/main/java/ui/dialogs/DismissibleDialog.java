package ui.dialogs;

import dialog.OneShotDialogFragment;

/**
 * A dialog that its own button closes: the button is wired through FragmentClickListener (type 5),
 * which dismisses it.
 */
public abstract class DismissibleDialog extends OneShotDialogFragment {

    /** Read where FragmentClickListener's dismiss branch starts; the value is not used. */
    public static final int DEFAULT_FLAG = 0;
}
