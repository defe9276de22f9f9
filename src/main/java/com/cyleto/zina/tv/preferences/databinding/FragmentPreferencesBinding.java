/*
 * Holds the preferences layout's root, its fragment container and its vertical grid list as
 * fields, so a fragment reaches them without looking them up by id.
 */
package com.cyleto.zina.tv.preferences.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_preferences (written by hand; the build generates none). */
public final class FragmentPreferencesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout preferencesFragmentContainer;
    public final VerticalGridView preferencesList;

    /**
     * Does no lookup or check of its own: callers find all three views and pass them in, and a
     * null argument stays null in its field.
     */
    public FragmentPreferencesBinding(ConstraintLayout root, FrameLayout preferencesFragmentContainer,
            VerticalGridView preferencesList) {
        this.root = root;
        this.preferencesFragmentContainer = preferencesFragmentContainer;
        this.preferencesList = preferencesList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
