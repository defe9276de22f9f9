/*
 * Fixed, ordered lists of navigation items built once from the shared item instances when the
 * class is first loaded.
 */
package nav;

import kotlin.collections.CollectionsKt;

import common.Shared;

import java.util.List;

public final class NavItems {

    public static final List<NavItem> allItems;

    // Only the first and the last of all items.
    public static final List<NavItem> pairItems;

    static {
        List<NavItem> items = CollectionsKt.listOf(new NavItem[]{Shared.liveItem, Shared.moviesItem, Shared.seriesItem, Shared.accountItem, Shared.settingsItem});
        allItems = items;
        // Indexes 0 and 4 pick the live item and the settings item, so this depends on the
        // five-item order above.
        pairItems = CollectionsKt.listOf(new NavItem[]{items.get(0), items.get(4)});
    }
}
