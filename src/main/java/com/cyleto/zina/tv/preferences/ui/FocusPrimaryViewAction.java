package com.cyleto.zina.tv.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * When invoked, moves focus to the preferences fragment's list view.
 */
public final class FocusPrimaryViewAction extends Lambda<Unit> implements Function0<Unit> {
  public final PreferencesFragment fragment;

  public FocusPrimaryViewAction(PreferencesFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke() {
    fragment.getBinding().preferencesList.requestFocus();
    return Unit.INSTANCE;
  }
}
