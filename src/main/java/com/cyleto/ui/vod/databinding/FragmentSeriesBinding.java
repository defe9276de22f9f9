/*
 * Wraps a freshly inflated fragment_movies root for the series home, the same layout that
 * FragmentMoviesBinding inflates.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tv.zizo.R;

/** View binding of the series home, which uses the VOD home layout; its views are bound by MainVodItemBinding. */
public final class FragmentSeriesBinding implements ViewBinding {
    public final View rootView;

    /**
     * Private, so inflate is the only way to get one.
     */
    private FragmentSeriesBinding(View rootView) {
        this.rootView = rootView;
    }

    public static FragmentSeriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent given, LayoutInflater returns the parent, which
        // then becomes rootView.
        return new FragmentSeriesBinding(inflater.inflate(R.layout.fragment_movies, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
