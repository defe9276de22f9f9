/*
 * Handles back presses for a fragment by finishing its host activity when finishActivityOnBack is
 * true.
 */
package app.movies.detail;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final boolean finishActivityOnBack;
    public final Fragment fragment;

    @Override
    public final void handleOnBackPressed() {
        if (this.finishActivityOnBack) {
            this.fragment.requireActivity().finish();
        }
    }

    public BackPressCallback(boolean finishActivityOnBack, Fragment fragment) {
        // The callback starts enabled only when finishActivityOnBack is true; with false it starts
        // disabled, and the check in handleOnBackPressed guards again.
        super(finishActivityOnBack);
        this.finishActivityOnBack = finishActivityOnBack;
        this.fragment = fragment;
    }
}
