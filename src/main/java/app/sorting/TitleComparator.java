/*
 * Comparator that orders Channel objects by name in natural String order, with null names first.
 * When the title flag is off, it treats every channel as equal.
 */
package app.sorting;

import model.Channel;

import java.util.Comparator;

public final class TitleComparator implements Comparator<Channel> {

    public final boolean useTitle;

    public TitleComparator(boolean useTitleFlag) {
        this.useTitle = useTitleFlag;
    }

    @Override
    public int compare(Channel left, Channel right) {
        // With useTitle false, both names become null, so the reference check below returns 0 for
        // every pair and a stable sort keeps the input order.
        String leftName = useTitle ? left.name : null;
        String rightName = useTitle ? right.name : null;

        if (leftName == rightName) return 0;
        if (leftName == null) return -1;
        if (rightName == null) return 1;

        return leftName.compareTo(rightName);
    }
}
