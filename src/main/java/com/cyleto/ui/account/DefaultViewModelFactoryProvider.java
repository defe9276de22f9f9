package com.cyleto.ui.account;

import androidx.fragment.app.o_2;
import androidx.lifecycle.u_2;

import app.functional.a_2;

import mf.i_2;

/**
 * Supplies the hosting activity's default factory, which creates MainViewModel when the store does
 * not hold one yet.
 */
public final class DefaultViewModelFactoryProvider extends i_2 implements a_2 {
    public final o_2 activity;

    @Override
    public final Object d() {
        return u_2.a(this.activity, "requireActivity().defaultViewModelProviderFactory");
    }

    public DefaultViewModelFactoryProvider(o_2 fragment) {
        super(0);
        this.activity = fragment;
    }
}
