// Pass-through to kotlin.LazyKt: lazy under the short name the code uses.
package ag;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class m_2 {
    private m_2() {
    }

    /** LazyKt.lazy. */
    public static <T> Lazy<T> a(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
