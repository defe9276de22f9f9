/*
 * Sets the dialog's isExpanded flag on start and clears it on end or cancel, without calling
 * updateState as AnimationEndListener does. A repeat changes nothing, so a repeating animation
 * stays flagged until it ends.
 */
package app.navigation.topnav;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

/// Listens to animation events and updates `isExpanded` flag.
public final class AnimationFlagListener implements Animator.AnimatorListener {
    /**
     * The dialog whose flag is toggled.
     */
    public final TopNavDialog dialog;

    public AnimationFlagListener(TopNavDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
        this.dialog.isExpanded = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
        this.dialog.isExpanded = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
        this.dialog.isExpanded = true;
    }
}
