/*
 * Function returning the default view model creation extras of the fragment's host activity;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package com.cyleto.ui.vod.movies.detail;

import androidx.fragment.app.Fragment;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityComponentStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityComponentStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
