package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of all_vod_item (one poster card of a grid); its children are in views.VodItemViews. */
public final class VodItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public VodItemBinding(ConstraintLayout rootView, int type) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
