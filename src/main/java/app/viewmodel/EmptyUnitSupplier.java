/*
 * A second do-nothing zero-argument function; invoke ignores all state and returns Unit.INSTANCE.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public static final EmptyUnitSupplier instance = new EmptyUnitSupplier();

    public EmptyUnitSupplier() {
        // The Lambda base records an arity of zero.
        super(0);
    }
}
