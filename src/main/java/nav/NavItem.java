/*
 * Value object that wraps a single int, navTitle; two items are equal exactly when their navTitle
 * values match, and that int is also the hash code.
 */
package nav;

public final class NavItem {
    public final int navTitle;

    public NavItem(int navTitle) {
        this.navTitle = navTitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavItem)) {
            return false;
        }
        return this.navTitle == ((NavItem) other).navTitle;
    }

    @Override
    public final int hashCode() {
        return this.navTitle;
    }

    @Override
    public final String toString() {
        return "NavItem(navTitle=" + this.navTitle + ')';
    }
}
