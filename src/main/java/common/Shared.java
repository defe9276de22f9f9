/*
 * Keeps one shared NavItem per top-bar section as static constants, so all code that compares or
 * selects sections uses the same instances. The private constructor prevents instantiation.
 */
package common;

import com.tv.zizo.R;

import nav.NavItem;

/** The top bar's sections, in the order it lists them; each title is a string id. */
public final class Shared {
    public static final NavItem liveItem = new NavItem(R.string.live);
    public static final NavItem moviesItem = new NavItem(R.string.movies);
    public static final NavItem seriesItem = new NavItem(R.string.series);
    public static final NavItem accountItem = new NavItem(R.string.account);
    public static final NavItem settingsItem = new NavItem(R.string.settings);

    private Shared() {
    }
}
