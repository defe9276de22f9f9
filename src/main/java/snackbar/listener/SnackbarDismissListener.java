/*
 * Animator listener that, when its animation ends, reports the bar as hidden through
 * SnackbarBridge using the event code fixed at construction.
 */
package snackbar.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarBridge;

public final class SnackbarDismissListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public final int eventCode;

    public SnackbarDismissListener(BaseTransientBottomBar bar, int eventCode) {
        this.bar = bar;
        this.eventCode = eventCode;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation reports
        // hidden as well.
        SnackbarBridge.hidden(bar, eventCode);
    }
}
