/*
 * Zero-argument callback that empties the title view of an item row.
 */
package vod;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

import views.VodItemViews;

public final class ClearTextAction extends Lambda implements Function0 {

  public final VodItemViews binding;

  public ClearTextAction(VodItemViews binding) {
    super(0);
    this.binding = binding;
  }

  @Override
  public final Object invoke() {
    this.binding.titleView.setText("");
    // Returns Boolean.FALSE, as BindTextAction does.
    return Boolean.FALSE;
  }
}
