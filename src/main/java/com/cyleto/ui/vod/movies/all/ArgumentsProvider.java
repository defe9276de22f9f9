/*
 * Function that supplies a fragment's argument Bundle to NavArgsLazy. When getArguments returns
 * null it fails at once with an IllegalStateException naming the fragment, so a null bundle never
 * reaches argument parsing.
 */
package com.cyleto.ui.vod.movies.all;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public ArgumentsProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    Bundle fragmentArgs = this.fragment.getArguments();
    if (fragmentArgs == null) {
      throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment)
              .append(" has null arguments").toString());
    }
    return fragmentArgs;
  }
}
