/*
 * Function that returns the fragment it was built with; AllMoviesFragment uses it so that the
 * fragment itself is the view model's store owner.
 */
package com.cyleto.ui.vod.movies.all;

import androidx.fragment.app.Fragment;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
