/*
 * Zero-argument callback that copies a content item's title into the item row's title view.
 */
package vod;

import app.content.ContentItem;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

import views.VodItemViews;

public final class BindTextAction extends Lambda implements Function0 {

  public final VodItemViews binding;
  public final ContentItem item;

  public BindTextAction(VodItemViews binding, ContentItem contentItem) {
    super(0);
    this.binding = binding;
    this.item = contentItem;
  }

  @Override
  public final Object invoke() {
    this.binding.titleView.setText(this.item.title);
    // The result is Boolean.FALSE, whatever the text set.
    return Boolean.FALSE;
  }
}
