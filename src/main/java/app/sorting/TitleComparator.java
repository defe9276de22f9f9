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
        // With useTitle false both keys are null, so every pair compares as equal.
        String a = useTitle ? left.name : null;
        String b = useTitle ? right.name : null;

        // Null titles sort before any non-null title.
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;

        return a.compareTo(b);
    }
}
