/*
 * Maps the int menu types used in MenuItems to readable names for MenuItem.toString.
 */
package app.menu;

public final class MenuItemType {
    public static String typeName(int type) {
        switch (type) {
            case 1: return "SEARCH";
            case 2: return "TYPE";
            case 3: return "CHANGE_ORDER";
            case 4: return "FAVORITE_ACTION";
            case 5: return "FILTER_FAVORITE";
            case 6: return "TIME_SHIFT";
            case 7: return "NEXT_PAGE";
            case 8: return "PREV_PAGE";
            case 9: return "STATS";
            // Any value outside 1 to 9 gives the four-letter text "null", not a null reference.
            default: return "null";
        }
    }
}
