/*
 * Turns a stored 1-based type code into its 0-based ordinal, so 3 gives 2; a code of 0 throws a
 * NullPointerException.
 */
package types;

/** The ordinal of an enum stored as its 1-based code (MenuItem.type, see MenuItemType). */
public final class TypeCodes {
    private TypeCodes() {
    }

    public static int code(int type) {
        if (type == 0) {
            throw null;
        }
        return type - 1;
    }
}
