/*
 * Checks that Converters turns string lists into JSON and back and Uris into strings and back,
 * including null inputs.
 */
package app.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies a working android.net.Uri, which plain JVM unit tests lack.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {
    private final Converters converters = new Converters();

    @Test
    public void listsRoundTripThroughJson() {
        assertEquals("[\"news\",\"sport\"]", converters.toJson(Arrays.asList("news", "sport")));
        assertEquals(Arrays.asList("news", "sport"), converters.parseList("[\"news\",\"sport\"]"));
        // A null argument and the JSON text null both parse to an empty list, while a null list
        // serializes to null.
        assertTrue(converters.parseList(null).isEmpty());
        assertTrue(converters.parseList("null").isEmpty());
        assertNull(converters.toJson(null));
    }

    @Test
    public void urisRoundTripThroughStrings() {
        Uri uri = converters.stringToUri("content://media/1");
        assertEquals("media", uri.getAuthority());
        assertEquals("content://media/1", converters.uriToString(uri));
        // Nulls pass through both Uri converters unchanged.
        assertNull(converters.stringToUri(null));
        assertNull(converters.uriToString(null));
    }
}
