/*
 * Static text constants for the app's AES decryptors; the class is final with a private
 * constructor, so it is never instantiated and is only read through its fields.
 */
package androidx.fragment.app;

/**
 * Stand-in key material for the app's hidden keys, whose values are not in the tree. Each pair is
 * the iv and key (UTF-8 text, AES-128) of one AESDecryption: g/h the global decryptor, i/j the
 * host-update replies, m/n the VOD stream urls; k/l are the iv/key prefixes of the channel
 * decryptor (8 more characters come from the key login). f is an encrypted placeholder (Base64,
 * under g/h) for the hash password. The stand-in server (stubs/) uses the same material.
 */
public final class u0_2 {
    public static final String f = "gL7oRsv4aq0Ifn2hsql+3OkcO4HrBBIwC03C9COjIJM=";
    /**
     * g, h, i, j, m and n are 16 characters each, the 16 bytes an AES-128 key or iv needs as
     * UTF-8.
     */
    public static final String g = "0b48942f6948e7c9";
    public static final String h = "c2b24cea40d3ce3c";
    public static final String i = "ff6ea37e8ad85c32";
    public static final String j = "fc817322e88f042b";
    /**
     * k and l are 8 characters each, so the 8 more from the key login bring each to 16.
     */
    public static final String k = "6e7b8bd6";
    public static final String l = "05be9d2e";
    public static final String m = "2ea21e4018091a93";
    public static final String n = "2438018831ae0a93";

    private u0_2() {
    }
}
