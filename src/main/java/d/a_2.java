// Pass-through to kotlin.ResultKt: rethrows the failure a coroutine resumed with.
package d;

import kotlin.ResultKt;

public final class a_2 {
    private a_2() {
    }

    /** ResultKt.throwOnFailure. */
    public static void n(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
