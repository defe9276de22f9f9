/*
 * Function returning FragmentUtils.activityViewModelStore for the fragment, passing a text that
 * names requireActivity().viewModelStore; the store comes from that helper, not from this class.
 */
package com.cyleto.ui.vod.movies.detail;

import androidx.fragment.app.Fragment;

import app.ui.base.FragmentUtils;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
