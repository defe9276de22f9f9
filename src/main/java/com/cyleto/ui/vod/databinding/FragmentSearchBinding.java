/*
 * Holds the search screen's root ConstraintLayout and its keyboard, both passed in already found.
 */
package com.cyleto.ui.vod.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

/** View binding of the search screen (fragment_search): the search keyboard with its result grid. */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ZinaKeyboard vodFilterKeyboard;

    /**
     * Takes views that already exist; nothing here inflates or looks them up.
     */
    public FragmentSearchBinding(ConstraintLayout rootView, ZinaKeyboard vodFilterKeyboard) {
        this.rootView = rootView;
        this.vodFilterKeyboard = vodFilterKeyboard;
    }

    /**
     * Returns the ConstraintLayout type, narrower than the View that ViewBinding declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
