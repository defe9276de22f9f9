/*
 * Maps content type codes 1, 2 and 3 to "movie", "series" and "live"; any other code throws a
 * NullPointerException.
 */
package api.response;

public final class ContentType {

    public static String typeName(final int type) {
        if (type == 1) return "movie";
        if (type == 2) return "series";
        if (type == 3) return "live";
        throw null;
    }
}
