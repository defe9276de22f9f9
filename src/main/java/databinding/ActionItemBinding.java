/*
 * Holds the views of one action row (a switch, an icon, a name and a details text) exactly as
 * passed to the constructor, with the ConstraintLayout as root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of action_item (written by hand; the build generates none). */
public final class ActionItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwitchMaterial actionSwitch;
    public final TextView details;
    public final ImageView icon;
    public final TextView name;

    /**
     * No lookup happens here. Whoever inflates the row must find each view and pass it in, and
     * every field keeps what it was given, null included.
     */
    public ActionItemBinding(ConstraintLayout root, SwitchMaterial actionSwitch, TextView details,
            ImageView icon, TextView name) {
        this.root = root;
        this.actionSwitch = actionSwitch;
        this.details = details;
        this.icon = icon;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
