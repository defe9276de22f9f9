/*
 * Callback that moves input focus to the fragment's preferencesList when invoked; it returns Unit
 * whether or not requestFocus succeeded.
 */
package com.cyleto.zina.tv.preferences.ui;

import app.functional.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class FocusPrimaryViewAction extends Lambda implements Function0 {
  public final PreferencesFragment fragment;

  public FocusPrimaryViewAction(PreferencesFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    fragment.getBinding().preferencesList.requestFocus();
    return Unit.INSTANCE;
  }
}
