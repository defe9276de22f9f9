/*
 * Value pairing two barcode data characters with a finder pattern. Any field may be null, and
 * equality and hash handle null through the two static helpers.
 */
package model;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class Selection {

    public final DataCharacter first;
    public final DataCharacter second;
    public final FinderPattern level;


    public Selection(final DataCharacter first, final DataCharacter second, final FinderPattern level) {
        this.first = first;
        this.second = second;
        this.level = level;
    }


    @Override
    public final String toString() {
        // A null level prints as "null"; otherwise only its value is shown.
        return "[ " + first + " , " + second + " : " + (level == null ? "null" : level.getValue()) + " ]"
        ;
    }

    /**
     * Two nulls count as equal, and a null against a non-null is unequal.
     */
    public static boolean equalsNullSafe(final Object a, final Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hashOrZero(final Object o) {
        return o == null ? 0 : o.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof Selection)) return false;
        final Selection that = (Selection) o;
        return equalsNullSafe(this.first, that.first) &&
                equalsNullSafe(this.second, that.second) &&
                equalsNullSafe(this.level, that.level)
                ;
    }

    @Override
    public final int hashCode() {
        // XOR of the three hashes, with 0 for each null. Swapping first and second gives the same
        // hash, but equals compares fields by position and still tells distinct values apart.
        return hashOrZero(first)
                ^ hashOrZero(second)
                ^ hashOrZero(level);
    }

}
