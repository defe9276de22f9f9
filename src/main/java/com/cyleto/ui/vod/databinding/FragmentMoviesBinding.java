/*
 * Wraps the inflated fragment_movies root and exposes it as the binding root.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tv.zizo.R;

/** View binding of fragment_movies; its views are bound by MainVodItemBinding. */
public final class FragmentMoviesBinding implements ViewBinding {
    public final View rootView;

    /**
     * Private, so inflate is the only way to get one.
     */
    private FragmentMoviesBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * With attachToParent true and a parent given, LayoutInflater returns the parent, which then
     * becomes rootView.
     */
    public static FragmentMoviesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMoviesBinding(inflater.inflate(R.layout.fragment_movies, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
