package com.cyleto.common.security;

/**
 * The request-signing routine of the native hash library: the x-app-auth-token header for a
 * session id at a time in epoch seconds.
 */
public final class NativeUtil {
    public static final NativeUtil INSTANCE = new NativeUtil();

    static {
        System.loadLibrary("libhash");
    }

    private NativeUtil() {
    }

    public native String generateHashedHeader(String sessionId, long epochSeconds);
}
