/*
 * Animator listener that marks the top-nav dialog as expanded while an animation runs. When the
 * animation ends or is cancelled, it clears the mark and calls updateState(false, false).
 * TopNavKeyListener attaches it to its slide animation and swallows every key while the mark is
 * set.
 */
package app.navigation.topnav;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final TopNavDialog dialog;

    public AnimationEndListener(TopNavDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");

        this.dialog.isExpanded = false;
        this.dialog.updateState(false, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");

        this.dialog.isExpanded = false;
        this.dialog.updateState(false, false);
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
