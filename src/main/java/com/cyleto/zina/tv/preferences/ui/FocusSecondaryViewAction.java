package com.cyleto.zina.tv.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Moves focus to the same list view that the primary action targets.
 */
public final class FocusSecondaryViewAction extends Lambda<Unit> implements Function0<Unit> {
  public final PreferencesFragment fragment;

  public FocusSecondaryViewAction(PreferencesFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke() {
    fragment.getBinding().preferencesList.requestFocus();
    return Unit.INSTANCE;
  }
}
