/*
 * A zero-argument function that does nothing and returns Unit. INSTANCE lets callers share one
 * copy.
 */
package app.ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountActionLambda extends Lambda implements Function0 {
    public static final AccountActionLambda INSTANCE = new AccountActionLambda();

    public AccountActionLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
