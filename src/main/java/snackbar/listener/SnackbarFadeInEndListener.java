/*
 * Animator listener that tells SnackbarBridge the bar is shown once the fade-in animation
 * finishes.
 */
package snackbar.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarBridge;

/**
 * Keeps the bar for the animation-end callback; the animator argument passed at the end is
 * ignored.
 */
public final class SnackbarFadeInEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarFadeInEndListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Runs only on animation end. A cancelled Animator also calls onAnimationEnd, so the bar
        // is reported as shown then as well.
        SnackbarBridge.shown(bar);
    }
}
