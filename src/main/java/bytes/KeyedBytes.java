/*
 * Pairs a byte copy with a required SecretKeyAccess token; create refuses a null access before it
 * copies the bytes.
 */
package bytes;

import com.google.errorprone.annotations.Immutable;

import java.util.Objects;

import com.google.crypto.tink.SecretKeyAccess;

@Immutable
public final class KeyedBytes {

    public final Bytes bytes;

    /**
     * Stores the given Bytes as is, with no access check.
     */
    public KeyedBytes(final Bytes bytes) {
        this.bytes = bytes;
    }

    public static KeyedBytes create(final byte[] wrappedBytes,
                                    final SecretKeyAccess access) {
        Objects.requireNonNull(access, "SecretKeyAccess required");
        return new KeyedBytes(Bytes.wrap(wrappedBytes));
    }

}
