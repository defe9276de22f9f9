/*
 * Shared zero-argument function whose invoke returns Unit.INSTANCE unconditionally, for callers
 * that need a do-nothing callback.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultUnitSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public static final DefaultUnitSupplier instance = new DefaultUnitSupplier();

    public DefaultUnitSupplier() {
        // Zero is the arity reported to the Lambda base.
        super(0);
    }
}
