/*
 * Holds a copied byte array with value semantics. Equality and hash follow the contents, and
 * toString shows the bytes as hex.
 */
package bytes;

import com.google.errorprone.annotations.Immutable;

import java.util.Arrays;
import java.util.Objects;

import com.google.crypto.tink.subtle.Hex;

@Immutable
public final class Bytes {

    public final byte[] data;

    /**
     * Copies the first size bytes of data. A size above data.length makes arraycopy throw, and a
     * negative size fails at the array allocation.
     */
    public Bytes(final byte[] data, final int size) {
        this.data = new byte[size];
        System.arraycopy(data, 0, this.data, 0, size);
    }

    /**
     * Copies the whole array, so later writes to the caller's array do not reach the result.
     */
    public static Bytes wrap(final byte[] data) {
        Objects.requireNonNull(data, "data must be non-null");
        return new Bytes(data, data.length);
    }

    @Override
    public final String toString() {
        return "Bytes(" + Hex.encode(data) + ")";
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof Bytes)) return false;
        return Arrays.equals(((Bytes) o).data, data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

}
