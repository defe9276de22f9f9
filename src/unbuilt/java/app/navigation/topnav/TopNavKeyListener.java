/*
 * Key listener for the top-nav dialog: Back dismisses it, and Down, D-pad center or Enter slide
 * its container up, while other keys and key-up events pass through. While the slide runs, every
 * key is swallowed.
 */
package app.navigation.topnav;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.frame.ScreenBinding;

public final class TopNavKeyListener implements DialogInterface.OnKeyListener {
    public final TopNavDialog dialog;

    public TopNavKeyListener(TopNavDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        TopNavDialog topNav = this.dialog;
        Intrinsics.checkNotNullParameter(topNav, "this$0");

        // while isExpanded is set, every key is consumed
        if (topNav.isExpanded) {
            return true;
        }

        // Action 0 is ACTION_DOWN, so each press acts once, and key code 4 is KEYCODE_BACK.
        if (event.getAction() == 0) {
            if (keyCode == 4) {
                topNav.onDismiss.invoke();
                return true;
            }

            // Key codes 20, 23 and 66 are DPAD_DOWN, DPAD_CENTER and ENTER.
            if (!(keyCode == 20 || keyCode == 23 || keyCode == 66)) {
                return false;
            }

            ScreenBinding screenBinding = topNav.binding;
            if (screenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Moves the container from 0 to minus widthDp over 250 ms, so a widthDp of 300 ends at
            // -300, and AnimationEndListener clears the flag when the slide finishes.
            ObjectAnimator animator = ObjectAnimator.ofFloat(screenBinding.container, "translationY", 0.0f, -topNav.widthDp);
            animator.setDuration(250L);
            animator.addListener(new AnimationEndListener(topNav));
            animator.start();

            return true;
        }

        return false;
    }
}
