/*
 * Comparator that sorts Channel objects by their nullable order field, in ascending numeric order.
 */
package app.sorting;

import model.Channel;

import java.util.Comparator;

// Orders by number, null numbers first
public final class ChannelIndexComparator implements Comparator<Channel> {
    @Override
    public int compare(Channel a, Channel b) {
        Integer aOrder = a.order;
        Integer bOrder = b.order;
        // This reference check covers the case where both orders are null, returning 0 before
        // either null branch is reached.
        if (aOrder == bOrder) return 0;
        if (aOrder == null) return -1;
        if (bOrder == null) return 1;
        return aOrder.compareTo(bOrder);
    }
}
