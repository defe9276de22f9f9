package dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class OneShotDialogFragment extends DialogFragment {

    public boolean showing = false;

    public final void showOnce(FragmentManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // While the dialog is showing, repeated calls do nothing.
        if (showing) return;
        String tag = getTag();
        // commit an add transaction for this dialog under its tag
        show(manager, tag);
        // Set only after the transaction is committed.
        showing = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Reset before the superclass handles dismissal, so showOnce can show the dialog again.
        showing = false;
        super.onDismiss(dialog);
    }

    /** Shows the dialog unless it is showing already (showOnce). */
    public final void showDialog(FragmentManager manager) {
        showOnce(manager);
    }
}
