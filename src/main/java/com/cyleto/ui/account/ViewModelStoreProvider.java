package com.cyleto.ui.account;

import androidx.fragment.app.o_2;

import app.functional.a_2;

import mf.i_2;

import ui.FragmentViewModels;

/**
 * Supplies the view-model store of the activity hosting the fragment, so view models created
 * through it are shared across that activity's fragments.
 */
public final class ViewModelStoreProvider extends i_2 implements a_2 {
    public final o_2 activity;

    @Override
    public final Object d() {
        return FragmentViewModels.activityViewModelStore(activity, "requireActivity().viewModelStore");
    }

    public ViewModelStoreProvider(o_2 fragment) {
        super(0);
        this.activity = fragment;
    }
}
