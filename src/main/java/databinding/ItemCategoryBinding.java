/*
 * Keeps the views of one category row (an end dot, a flag image and a title) as handed in by the
 * caller, with the LinearLayout as root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of item_category (written by hand; the build generates none). */
public final class ItemCategoryBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Held as a plain View, so any view type used for the dot fits.
     */
    public final View categoryEndDot;
    public final ImageView categoryFlag;
    public final TextView categoryTitle;

    /**
     * Stores the references only, with no lookup or null check.
     */
    public ItemCategoryBinding(LinearLayout root, View categoryEndDot, ImageView categoryFlag, TextView categoryTitle) {
        this.root = root;
        this.categoryEndDot = categoryEndDot;
        this.categoryFlag = categoryFlag;
        this.categoryTitle = categoryTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
