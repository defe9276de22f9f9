/*
 * Checks Bytes and KeyedBytes. wrap takes a copy, so later writes to the caller's array are not
 * seen. Equality and hash depend only on content, toString prints lowercase hex, and the
 * two-argument constructor keeps a prefix of the given length. KeyedBytes.create also copies its
 * key and refuses a null Tink SecretKeyAccess.
 */
package bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import org.junit.Test;

public class BytesTest {
    @Test
    public void bytesAreCopiedComparedByContentAndPrintedInHex() {
        byte[] data = {0x0a, (byte) 0xff};
        Bytes bytes = Bytes.wrap(data);
        // Writing to the source after wrap leaves the value unchanged, which shows a copy was
        // taken.
        data[0] = 0;
        assertEquals("Bytes(0aff)", bytes.toString());
        assertEquals(Bytes.wrap(new byte[]{0x0a, (byte) 0xff}), bytes);
        assertEquals(Bytes.wrap(new byte[]{0x0a, (byte) 0xff}).hashCode(), bytes.hashCode());
        // With length 1 only the first byte, 0x0a, is kept.
        assertArrayEquals(new byte[]{0x0a}, new Bytes(new byte[]{0x0a, 0x0b}, 1).data);
        assertThrows(NullPointerException.class, () -> Bytes.wrap(null));
    }

    @Test
    public void keyedBytesNeedSecretKeyAccess() {
        byte[] key = {1, 2, 3};
        KeyedBytes keyed = KeyedBytes.create(key, InsecureSecretKeyAccess.get());
        // The key was copied at create time, so this write does not reach keyed.bytes.
        key[0] = 9;
        assertEquals(Bytes.wrap(new byte[]{1, 2, 3}), keyed.bytes);
        assertThrows(NullPointerException.class, () -> KeyedBytes.create(key, null));
    }
}
