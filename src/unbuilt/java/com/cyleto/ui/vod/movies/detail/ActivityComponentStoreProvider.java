package com.cyleto.ui.vod.movies.detail;

import androidx.fragment.app.Fragment;

import app.functional.Function0;

import jvm.Lambda;

public final class ActivityComponentStoreProvider extends Lambda implements Function0 {

    public final Fragment $this_activityViewModels;

    public ActivityComponentStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached when the view model is first
        // read.
        return $this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
