/*
 * Holds one menu row's button and text as passed to the constructor, with the ConstraintLayout as
 * root.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_menu (written by hand; the build generates none). */
public final class ItemMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton menuButton;
    public final TextView menuItemText;

    /**
     * Nothing is looked up here; the caller must find both views in the inflated row.
     */
    public ItemMenuBinding(ConstraintLayout root, ImageButton menuButton, TextView menuItemText) {
        this.root = root;
        this.menuButton = menuButton;
        this.menuItemText = menuItemText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
