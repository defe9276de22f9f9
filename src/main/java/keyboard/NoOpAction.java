/*
 * A shared no-argument callback, reached through INSTANCE, that does nothing and returns Unit.
 */
package keyboard;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // app.functional.Function0
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
