/*
 * Animator listener for showing a snackbar. When the animation starts, it makes the message, and
 * the action when visible, transparent, then fades them to opaque over 180 ms after a 70 ms delay.
 * When the animation ends, it reports the bar shown through SnackbarBridge.
 */
package snackbar.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarBridge;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarShowListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarShowListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Fades the message in, and the action too when it is shown.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
        // Starting at alpha 0 hides the text during the 70 ms delay; without it the view would
        // already be at alpha 1, and the animation to 1 would show no fade.
        contentLayout.getMessageView().setAlpha(0.0F);
        contentLayout.getMessageView().animate().alpha(1.0F).setDuration(180).setStartDelay(70).start();
        if (contentLayout.getActionView().getVisibility() == View.VISIBLE) {
            contentLayout.getActionView().setAlpha(0.0F);
            contentLayout.getActionView().animate().alpha(1.0F).setDuration(180).setStartDelay(70).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Called when the bar's animation ends, whether or not the delayed child fades have
        // finished.
        SnackbarBridge.shown(bar);
    }
}
