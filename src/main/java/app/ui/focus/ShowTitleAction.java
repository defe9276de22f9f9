/*
 * When invoked, writes the content's title into the card's titleView and then sets the view to
 * visibility 0, which is View.VISIBLE, so the text is in place before it shows. Returns
 * Boolean.FALSE.
 */
package app.ui.focus;

import app.content.ContentItem;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowTitleAction extends Lambda implements Function0 {
    public final VodCardView holder;
    public final ContentItem content;

    public ShowTitleAction(VodCardView holder, ContentItem content) {
        super(0);
        this.holder = holder;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        this.holder.binding.titleView.setText(this.content.title);
        this.holder.binding.titleView.setVisibility(0);
        return Boolean.FALSE;
    }
}
