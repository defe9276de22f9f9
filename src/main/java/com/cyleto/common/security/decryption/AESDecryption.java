/*
 * Decrypts Base64 text with a native routine. decrypt decodes the input, passes the bytes with the
 * stored key and IV to the native library loaded when the class initializes, and reads the result
 * as UTF-8. Null or empty input returns an empty string without reaching native code.
 */
package com.cyleto.common.security.decryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import logging.Logger;

public final class AESDecryption {
    public final String iv;
    public final String key;

    static {
        Logger.d("libaes.so Loaded");
        System.loadLibrary("libaes");
    }

    public AESDecryption(String ivValue, String keyValue) {
        iv = ivValue;
        key = keyValue;
    }

    public final String decrypt(String data) {
        Logger.d("decrypt: input: " + data);

        if (data == null || data.isEmpty()) {
            return "";
        } else {
            // Base64.decode throws IllegalArgumentException on malformed input, and the exception
            // reaches the caller.
            byte[] decodedBytes = Base64.decode(data, Base64.DEFAULT);

            // The native method takes the key before the IV, the reverse of the constructor's
            // order.
            byte[] decryptedBytes = nativeDecrypt(decodedBytes, key, iv);

            String decrypted = new String(decryptedBytes, StandardCharsets.UTF_8);
            Logger.d("decrypt: decrypted " + decrypted.length() + " chars");

            return decrypted;
        }
    }

    private native byte[] nativeDecrypt(byte[] data, String key, String iv);
}
