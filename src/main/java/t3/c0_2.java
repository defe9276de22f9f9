// Pass-through to kotlin.jvm.internal.Intrinsics under the short name the code uses.
package t3;

import kotlin.jvm.internal.Intrinsics;

public final class c0_2 {
    private c0_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void o(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.areEqual. */
    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void n(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
