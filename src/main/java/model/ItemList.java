/*
 * Value holding a copied list of items, a count and a flag that is always false.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {

    /**
     * Raw ArrayList, so element types are not checked.
     */
    public final ArrayList items;
    public final int count;
    public final boolean flag;

    public ItemList(final List list, final int count) {
        // Copies the list, so later changes to list do not show in items.
        this.items = new ArrayList<>(list);
        this.count = count;
        this.flag = false;
    }

    /**
     * count takes no part in equality or the hash, so two lists with the same items but different
     * counts are equal.
     */
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof ItemList)) return false;
        final ItemList that = (ItemList) o;
        return this.items.equals(that.items)
                && this.flag == that.flag;
    }

    @Override
    public final int hashCode() {
        // XORs the list hash with the flag's hash. Because flag is always false, this second term
        // is the same for every instance.
        return this.items.hashCode()
                ^ Boolean.valueOf(flag).hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + items + " }";
    }
}
