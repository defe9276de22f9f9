/*
 * Checks that Timestamp prints, compares and hashes as a value of its long time.
 */
package time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class TimestampTest {
    @Test
    public void timestampIsAValueOfItsTime() {
        assertEquals("Time(time=1700000000)", new Timestamp(1700000000L).toString());
        assertEquals(new Timestamp(5), new Timestamp(5));
        assertNotEquals(new Timestamp(5), new Timestamp(6));
        // Hashing follows Long.hashCode: the high and low 32 bits are XORed, so 1L << 32 gives 1 ^
        // 0, which is 1.
        assertEquals(1, new Timestamp(1L << 32).hashCode());
    }
}
