/*
 * A one-argument callback that ignores its FiltersState and returns Unit; a null argument, or an
 * argument of another type, still throws.
 */
package keyboard;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.internal.Lambda;

public final class NoOpInputHandler extends Lambda implements Function1 {
    public static final NoOpInputHandler INSTANCE = new NoOpInputHandler();

    public NoOpInputHandler() {
        super(1);
    }

    @Override // app.functional.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((FiltersState) obj, "it");
        return Unit.INSTANCE;
    }
}
