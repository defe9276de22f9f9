/*
 * A shared no-argument callback that does nothing and returns Unit; it is exposed as INSTANCE.
 */
package keyboard;

import app.functional.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class DefaultAction extends Lambda implements Function0 {
    public static final DefaultAction INSTANCE = new DefaultAction();

    public DefaultAction() {
        super(0);
    }

    @Override // app.functional.Function0
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
