/*
 * Handles back on the player screen. A press while player controls are visible only hides them.
 * Otherwise the press either finishes the activity or passes to the hosting activity.
 */
package app.ui.back;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import databinding.FragmentPlayerBinding;

public final class BackPressCallback extends OnBackPressedCallback {
    public final FragmentPlayerBinding binding;
    public final boolean exitOnBack;
    public final Fragment fragment;

    @Override
    public final void handleOnBackPressed() {
        // When the controls are visible, this press only hides them and nothing else happens.
        if (this.binding.vodPlayerView.isControllerVisible()) {
            this.binding.vodPlayerView.hideController();
        } else {
            if (this.exitOnBack) {
                this.fragment.requireActivity().finish();
            } else {
                // Turn this callback off so the activity handles the back press itself.
                setEnabled(false);
                Object host = this.fragment.getHost();
                FragmentActivity activity = host == null ? null : (FragmentActivity) host;
                if (activity != null) {
                    // A null host leaves the press unhandled. In both cases the callback stays
                    // disabled, so later presses no longer hide controls.
                    activity.onBackPressed();
                }
            }
        }
    }

    public BackPressCallback(FragmentPlayerBinding binding, Fragment fragment) {
        // Enabled from the start so it receives back presses.
        super(true);
        this.binding = binding;
        this.exitOnBack = false;
        this.fragment = fragment;
    }
}
