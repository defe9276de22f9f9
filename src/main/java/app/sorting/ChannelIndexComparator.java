package app.sorting;

import model.Channel;

import java.util.Comparator;

// Orders by number, null numbers first
public final class ChannelIndexComparator<T> implements Comparator<Channel> {
    @Override
    public int compare(Channel a, Channel b) {
        Integer aSelector = a.order;
        Integer bSelector = b.order;
        // Same reference, including both null, is equal; other non-null numbers fall through to
        // compareTo.
        if (aSelector == bSelector) return 0;
        if (aSelector == null) return -1;
        if (bSelector == null) return 1;
        return aSelector.compareTo(bSelector);
    }
}
