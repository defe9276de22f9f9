/*
 * Sorts three channels with each comparator and compares the names in the resulting order.
 */
package app.sorting;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.Channel;
import org.junit.Test;

public class ComparatorsTest {
    private static Channel channel(String name, int order) {
        // Name and order fill their slots, with order placed twice; every other field is empty or
        // zero.
        return new Channel("", name, "", false, "", order, 0, order, "", 0, 0, "", "", 0, 0L);
    }

    private static String sorted(java.util.Comparator<Channel> comparator) {
        List<Channel> list = new ArrayList<>(Arrays.asList(channel("b", 300), channel("c", 2), channel("a", 1000)));
        list.sort(comparator);
        StringBuilder names = new StringBuilder();
        for (Channel c : list) names.append(c.name);
        return names.toString();
    }

    @Test
    public void sortByNumberOrByTitle() {
        // The numbers 2, 300 and 1000 give the order c, b, a.
        assertEquals("cba", sorted(new ChannelIndexComparator()));
        assertEquals("abc", sorted(new TitleComparator(true)));
        // The expected bca is the input order.
        assertEquals("bca", sorted(new TitleComparator(false)));
    }
}
