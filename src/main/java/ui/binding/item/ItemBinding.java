/*
 * Holds an item's root ConstraintLayout, its focusable container and title views and an int type,
 * and returns the root from getRoot as the ViewBinding contract requires.
 */
package ui.binding.item;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a list item made of a focusable container and a title (type 2: keyboard_item,
 * one key of the search keyboard).
 */
public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View container;
    public final View title;
    /**
     * The type is stored as given and is not checked against the views.
     */
    public final int type;

    public ItemBinding(ConstraintLayout rootView, View container, View title, int type) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.type = type;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
