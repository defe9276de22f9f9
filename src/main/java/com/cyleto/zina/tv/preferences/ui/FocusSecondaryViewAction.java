/*
 * Callback that, when invoked, requests focus for the fragment's preferencesList and returns Unit;
 * the boolean from requestFocus is dropped.
 */
package com.cyleto.zina.tv.preferences.ui;

import app.functional.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class FocusSecondaryViewAction extends Lambda implements Function0 {
  public final PreferencesFragment fragment;

  public FocusSecondaryViewAction(PreferencesFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    fragment.getBinding().preferencesList.requestFocus();
    return Unit.INSTANCE;
  }
}
