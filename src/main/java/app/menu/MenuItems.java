/*
 * Defines the fixed menu that MenuController submits. It has nine rows with types 1 to 9 in
 * display order, each pairing a drawable with a string resource.
 */
package app.menu;

import com.tv.zizo.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MenuItems {
    public static final MenuItems INSTANCE = new MenuItems();

    /**
     * Each type appears once here, which MenuAdapter's diff depends on because it identifies rows
     * by type alone.
     */
    public static final List<MenuItem> ITEMS = CollectionsKt.listOf(new MenuItem[]{
            new MenuItem(R.drawable.ic_search, R.string.search, 1),
            new MenuItem(R.drawable.ic_type, R.string.type, 2),
            new MenuItem(R.drawable.ic_change_order, R.string.order, 3),
            new MenuItem(R.drawable.ic_favorite_filled, R.string.add, 4),
            new MenuItem(R.drawable.ic_fav_list, R.string.favourite_only, 5),
            new MenuItem(R.drawable.ic_timeshift, R.string.timeShift, 6),
            new MenuItem(R.drawable.ic_next, R.string.next, 7),
            new MenuItem(R.drawable.ic_previous, R.string.previous, 8),
            new MenuItem(R.drawable.ic_stats, R.string.stats, 9)
    });
}
