/*
 * Value object for one menu row: a drawable id, a string id and an int type. equals and hashCode
 * compare all three fields, which is what MenuAdapter's content diff relies on, and toString shows
 * the type through MenuItemType.typeName.
 */
package app.menu;

import types.TypeCodes;

public final class MenuItem {
    public final int icon;
    public final int stringId;
    public final int type;

    public MenuItem(int icon, int stringId, int type) {
        this.icon = icon;
        this.stringId = stringId;
        this.type = type;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MenuItem(icon=");
        sb.append(this.icon).append(", stringId=").append(this.stringId).append(", type=");
        sb.append(MenuItemType.typeName(this.type));
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MenuItem)) return false;
        MenuItem otherItem = (MenuItem) other;
        if (this.icon != otherItem.icon) return false;
        if (this.stringId != otherItem.stringId) return false;
        if (this.type != otherItem.type) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.icon;
        result = result * 31 + this.stringId;
        // For example, icon 1, stringId 2 and a type code of 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        result = result * 31 + TypeCodes.code(this.type);
        return result;
    }
}
