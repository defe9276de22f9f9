// Pass-through to androidx.viewbinding.ViewBindings.findChildViewById: finds a child view by id.
package d;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {
    private b_2() {
    }

    public static <T extends View> T h(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
