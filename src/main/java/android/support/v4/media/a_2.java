// Pass-through to java.lang.StringBuilder: the code's toString builders start here.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    /** new StringBuilder(start). */
    public static StringBuilder d(String start) {
        return new StringBuilder(start);
    }
}
