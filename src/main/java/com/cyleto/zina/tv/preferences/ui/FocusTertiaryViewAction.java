package com.cyleto.zina.tv.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Also focuses the fragment's list view, the same target as the other two actions.
 */
public final class FocusTertiaryViewAction extends Lambda<Unit> implements Function0<Unit> {

  public final PreferencesFragment fragment;

  public FocusTertiaryViewAction(PreferencesFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke() {
    fragment.getBinding().preferencesList.requestFocus();
    return Unit.INSTANCE;
  }
}
