/*
 * When invoked, sets the card's titleView and infoView to visibility 8, which is View.GONE, and
 * returns Boolean.FALSE.
 */
package app.ui.focus;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

public final class HideViewsAction extends Lambda implements Function0 {
    public final VodCardView holder;

    public HideViewsAction(VodCardView holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        this.holder.binding.titleView.setVisibility(8);
        this.holder.binding.infoView.setVisibility(8);
        return Boolean.FALSE;
    }
}
