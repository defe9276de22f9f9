/*
 * Keeps the fragment passed at construction, and on each d call returns the result of calling o on
 * what that fragment's a0 returns.
 */
package com.cyleto.ui.account;

import androidx.fragment.app.o_2;

import app.functional.a_2;

import mf.i_2;

public final class ViewModelStoreFallback extends i_2 implements a_2 {
    public final o_2 fragment;

    @Override
    public final Object d() {
        return fragment.a0().o();
    }

    public ViewModelStoreFallback(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
