/*
 * View binding that can wrap either of two layouts, chosen by the constructor used. The
 * FrameLayout form is rooted at a FrameLayout holding a container and a list; the other is rooted
 * at its ConstraintLayout container, with an edit field and an image button.
 */
package ui.binding.frame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {

    // Selects which of the two layouts this binding was created for.
    public final int type;

    public final View rootView;

    public final ConstraintLayout container;

    public final View contentView;

    /**
     * Sets type 1, so getRoot returns the FrameLayout given here.
     */
    public ScreenBinding(FrameLayout rootView, ConstraintLayout container, RecyclerView contentView) {
        this.type = 1;
        this.rootView = rootView;
        this.container = container;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        switch (type) {
            case 0:
                return container;
            default:
                // The cast holds only for the FrameLayout constructor, which is the only one
                // setting a non-zero type.
                return (FrameLayout) rootView;
        }
    }

    /**
     * Sets type 0, so getRoot returns the container, while rootView holds the edit field rather
     * than the layout root.
     */
    public ScreenBinding(ConstraintLayout container, AppCompatEditText rootView, ImageButton contentView) {
        this.type = 0;
        this.container = container;
        this.rootView = rootView;
        this.contentView = contentView;
    }
}
