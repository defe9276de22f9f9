// Pass-through to kotlin.LazyKt: a = lazy.
package ag;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class m_2 {
    private m_2() {
    }

    public static <T> Lazy<T> a(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
