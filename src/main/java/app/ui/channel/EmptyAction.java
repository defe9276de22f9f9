/*
 * A stateless no-argument Kotlin function that does nothing and returns Unit, shared through
 * INSTANCE.
 */
package app.ui.channel;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EmptyAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        // Arity 0 matches the Function0 interface it implements.
        super(0);
    }
    

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
