// Pass-through to dagger.hilt.internal.Preconditions: b = checkState.
package c0;

import dagger.hilt.internal.Preconditions;

public final class b_2 {
    private b_2() {
    }

    public static void b(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
