/*
 * Checks the value semantics of ItemList and Selection. ItemList copies its input list and
 * compares, hashes and prints only its items, ignoring the count. Selection compares its two
 * DataCharacters and its FinderPattern in order, and prints a missing part as null.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ItemListSelectionTest {
    @Test
    public void itemListCopiesItsItemsAndIgnoresCountInEquality() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        ItemList list = new ItemList(items, 1);
        // Added after construction; the list still holding only a and b shows the constructor took
        // a copy.
        items.add("c");
        assertEquals(Arrays.asList("a", "b"), list.items);
        // The counts are 9 and 1, yet the two lists are equal and hash alike.
        assertEquals(new ItemList(Arrays.asList("a", "b"), 9), list);
        assertEquals(new ItemList(Arrays.asList("a", "b"), 9).hashCode(), list.hashCode());
        assertEquals("{ [a, b] }", list.toString());
    }

    @Test
    public void selectionComparesAllThreePartsNullSafely() {
        DataCharacter a = new DataCharacter(1, 2);
        DataCharacter b = new DataCharacter(3, 4);
        FinderPattern level = new FinderPattern(7, new int[]{0, 1}, 0, 1, 0);
        assertEquals(new Selection(a, null, level), new Selection(a, null, level));
        // Swapping the two characters breaks equality, so order matters.
        assertNotEquals(new Selection(a, b, level), new Selection(b, a, level));
        assertNotEquals(new Selection(a, b, level), new Selection(a, b, null));
        // A DataCharacter prints as value(checksum portion), and the FinderPattern prints as its
        // value, 7.
        assertEquals("[ 1(2) , null : 7 ]", new Selection(a, null, level).toString());
        assertEquals("[ 1(2) , 3(4) : null ]", new Selection(a, b, null).toString());
    }
}
