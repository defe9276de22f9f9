// Pass-through to kotlin.collections.CollectionsKt: collectionSizeOrDefault under the short name the code uses.
package df;

import kotlin.collections.CollectionsKt;

public final class e_2 {
    private e_2() {
    }

    /** CollectionsKt.collectionSizeOrDefault with the default size 10. */
    public static <T> int o(Iterable<? extends T> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
