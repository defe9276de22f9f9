package app.sorting;

import model.ChannelWithNumber;

import java.util.Comparator;

// Orders by number, null numbers first
public final class ChannelIndexComparator<T> implements Comparator<ChannelWithNumber> {
    @Override
    public int compare(ChannelWithNumber a, ChannelWithNumber b) {
        Integer aSelector = a.number;
        Integer bSelector = b.number;
        // Same reference, including both null, is equal; other non-null numbers fall through to
        // compareTo.
        if (aSelector == bSelector) return 0;
        if (aSelector == null) return -1;
        if (bSelector == null) return 1;
        return aSelector.compareTo(bSelector);
    }
}
