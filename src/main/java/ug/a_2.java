// Pass-through to timber.log.Timber under the short name the code uses.
package ug;

import timber.log.Timber;

public final class a_2 {
    private a_2() {
    }

    /** Timber.d. */
    public static void a(String message) {
        Timber.d(message);
    }

    /** Timber.tag. */
    public static Timber.Tree b(String tag) {
        return Timber.tag(tag);
    }
}
