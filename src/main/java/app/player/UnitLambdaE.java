/*
 * A zero-argument app.functional.Function0 whose invoke returns Unit; the single shared INSTANCE
 * serves as a reusable no-op.
 */
package app.player;

import kotlin.jvm.internal.Lambda;

import app.functional.Function0;

import kotlin.Unit;

// Callback that does nothing
public final class UnitLambdaE extends Lambda implements Function0 {
        public static final UnitLambdaE INSTANCE = new UnitLambdaE();

        public UnitLambdaE() {
            // Reports arity 0 to Kotlin's Lambda base.
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
}
