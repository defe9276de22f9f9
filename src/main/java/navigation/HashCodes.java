/*
 * Holds one static hash-combining step; the private constructor prevents instances.
 */
package navigation;

/**
 * Hash step shared by the navigation argument classes.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** (the string's hash + hash) * multiplier. */
    public static int combine(String value, int hash, int multiplier) {
        // Overflow wraps silently, as Java int arithmetic does.
        return (value.hashCode() + hash) * multiplier;
    }
}
