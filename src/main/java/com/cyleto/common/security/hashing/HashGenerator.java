/*
 * Gives SHA-1 hashing of strings through the shared INSTANCE, passing each call to a native
 * library loaded at class initialization.
 */
package com.cyleto.common.security.hashing;

public final class HashGenerator {

    public static final HashGenerator INSTANCE = new HashGenerator();

    static {
        System.loadLibrary("libhash");
    }

    private native String nativeGenerateSha1Hash(String input);

    public final String generateSha1Hash(String input) {
        return nativeGenerateSha1Hash(input);
    }
}
