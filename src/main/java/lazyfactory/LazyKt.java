// Pass-through to kotlin.LazyKt: lazy.
package lazyfactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyKt {
    private LazyKt() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
