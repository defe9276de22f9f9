/*
 * Declares one operation that turns bytes read from an offset into a byte array, and it may fail.
 */
package app.crypto;

import com.google.errorprone.annotations.Immutable;

import java.security.GeneralSecurityException;

@Immutable
public interface BytesTransform {
  byte[] transform(byte[] dataBytes, int offset) throws GeneralSecurityException;
}
