/*
 * Binds the splash layout. inflate creates the view tree unattached and can add it to the parent;
 * bind then casts the root, and the constructor looks up the four child views by id once and keeps
 * them as fields.
 */
package com.cyleto.zmtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.tv.zizo.R;

/** View binding of fragment_splash. */
public final class FragmentSplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView macAddress;
    public final TextView text;
    public final ProgressBar progress;
    public final MaterialButton button;

    /**
     * findViewById gives null for an id absent from the tree, and that null is kept in the field
     * without a check.
     */
    private FragmentSplashBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        macAddress = rootView.findViewById(R.id.macAddress);
        text = rootView.findViewById(R.id.text);
        progress = rootView.findViewById(R.id.progress);
        button = rootView.findViewById(R.id.button);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards means bind always gets the layout
        // root, not the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSplashBinding bind(View root) {
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new FragmentSplashBinding((ConstraintLayout) root);
    }
}
