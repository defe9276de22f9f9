/*
 * Callback that puts input focus on the fragment's preferencesList when invoked, returning Unit
 * whether or not the focus request succeeded.
 */
package com.cyleto.zina.tv.preferences.ui;

import app.functional.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class FocusTertiaryViewAction extends Lambda implements Function0 {

  public final PreferencesFragment fragment;

  public FocusTertiaryViewAction(PreferencesFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    fragment.getBinding().preferencesList.requestFocus();
    return Unit.INSTANCE;
  }
}
