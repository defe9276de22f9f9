/*
 * Function whose invoke passes the fragment and a description string to u_2.a and returns that
 * result unchanged; it holds no state besides the fragment.
 */
package com.cyleto.ui.vod.movies.detail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u_2;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return u_2.a(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
