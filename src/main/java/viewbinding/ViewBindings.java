// Pass-through to androidx.viewbinding.ViewBindings.findChildViewById: finds a child view by id.
package viewbinding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
