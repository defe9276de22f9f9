/*
 * View binding for two layouts that share the same shape: a root, two action views and a text
 * view. The constructor used fixes the layout type, which getRoot reads to cast the root. One form
 * uses a LinearLayout with two extended floating action buttons; the other uses a ConstraintLayout
 * with two image views.
 */
package ui.binding.season;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {

    // Selects which of the two layouts this binding was created for.
    public final int type;

    public final ViewGroup rootView;

    public final View firstAction;

    public final View secondAction;

    public final TextView textView;

    /**
     * Sets type 0, so getRoot casts the root back to LinearLayout.
     */
    public PlayerControlsBinding(LinearLayout linearLayout, ExtendedFloatingActionButton firstAction, ExtendedFloatingActionButton secondAction, TextView textView) {
        this.type = 0;
        this.rootView = linearLayout;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        // Each cast matches the root type set by the constructor that chose this type, so it
        // cannot fail for instances built here.
        switch (type) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Sets type 1, so getRoot returns the root as a ConstraintLayout.
     */
    public PlayerControlsBinding(ConstraintLayout constraintLayout, ImageView firstAction, ImageView secondAction, TextView textView) {
        this.type = 1;
        this.rootView = constraintLayout;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.textView = textView;
    }
}
