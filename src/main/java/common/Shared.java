package common;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.tv.zizo.R;

import nav.NavItem;

/** The top bar's sections, in the order it lists them; each title is a string id. */
public final class Shared {
    public static final NavItem navItem1 = new NavItem(R.string.live);
    public static final NavItem navItem2 = new NavItem(R.string.movies);
    public static final NavItem navItem3 = new NavItem(R.string.series);
    public static final NavItem navItem4 = new NavItem(R.string.account);
    public static final NavItem navItem5 = new NavItem(R.string.settings);

    private Shared() {
    }

    /** Hands on to androidx.viewbinding.ViewBindings.findChildViewById. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
