/*
 * Animator listener for hiding a snackbar. When the animation starts, it fades the content's
 * message from opaque to transparent over 180 ms, and the action too when that is visible. When
 * the animation ends, or after a cancel, it reports the bar hidden through SnackbarBridge with the
 * stored event code.
 */
package snackbar.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarBridge;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarHideStartListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public final int eventCode;

    public SnackbarHideStartListener(BaseTransientBottomBar bar, int eventCode) {
        this.bar = bar;
        this.eventCode = eventCode;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Fades the message out, and the action too when it is shown.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
        // The casts above expect the bar's view to be a ViewGroup whose first child is a
        // SnackbarContentLayout, and anything else throws ClassCastException; alpha is set to 1 so
        // the fade always starts fully opaque.
        contentLayout.getMessageView().setAlpha(1.0F);
        contentLayout.getMessageView().animate().alpha(0.0F).setDuration(180).setStartDelay(0).start();
        // Only a VISIBLE action is faded; a hidden action keeps whatever alpha it has.
        if (contentLayout.getActionView().getVisibility() == View.VISIBLE) {
            contentLayout.getActionView().setAlpha(1.0F);
            contentLayout.getActionView().animate().alpha(0.0F).setDuration(180).setStartDelay(0).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Reports hidden when the bar's own animation ends, whether or not the 180 ms child fades
        // are still running.
        SnackbarBridge.hidden(bar, eventCode);
    }
}
