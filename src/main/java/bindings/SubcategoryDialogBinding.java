package bindings;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_sub_category (written by hand; the build generates none). */
public final class SubcategoryDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView errorText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /** The list, under the name the sheet uses. */
    public final RecyclerView listView;

    /** kind: which layout of this shape is bound; 0 is dialog_sub_category, the only one. */
    public SubcategoryDialogBinding(ConstraintLayout root, TextView errorText, ProgressBar progressBar,
            RecyclerView recyclerView, int kind) {
        this.root = root;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.listView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
