package ui.binding.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of keyboard_item: one key. */
public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final TextView title;

    public ItemBinding(ConstraintLayout root, FrameLayout container, TextView title, int unused) {
        this.root = root;
        this.container = container;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
