/*
 * View binding for a season row that holds the root layout and its label text view. The type given
 * by the caller decides how getRoot casts the root; getLayout always treats it as a
 * ConstraintLayout.
 */
package ui.binding.season;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SeasonItemBinding implements ViewBinding {

    // Selects which layout this binding was created for.
    public final int type;

    public final ViewGroup rootView;

    public final TextView seasonItem;

    /**
     * Both branches cast to ConstraintLayout, so a root of any other kind throws
     * ClassCastException here.
     */
    public final ConstraintLayout getLayout() {
        switch (type) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (type) {
            case 0:
                return getLayout();
            case 1:
                return getLayout();
            default:
                // Reached only for a type other than 0 or 1, and then the root must be a
                // LinearLayout.
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Stores the type without checking it; SeasonAdapter passes 1 with a ConstraintLayout root.
     */
    public SeasonItemBinding(ViewGroup rootView, TextView seasonItem, int type) {
        this.type = type;
        this.rootView = rootView;
        this.seasonItem = seasonItem;
    }
}
