package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of sub_category_item (written by hand; the build generates none). */
public final class SubCategoryItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView flagView;
    public final TextView nameView;

    /** kind: which layout of this shape is bound; 0 is sub_category_item, the only one. */
    public SubCategoryItemBinding(ConstraintLayout root, ImageView flagView, TextView nameView, int kind) {
        this.root = root;
        this.flagView = flagView;
        this.nameView = nameView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
