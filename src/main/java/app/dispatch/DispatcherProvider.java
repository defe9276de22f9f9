package app.dispatch;

import repository.utils.AppDispatchers;
import vf.o0_2;
import vf.y_2;

/**
 * Returns the static o0_2.c; no dispatcher is created here.
 */
public final class DispatcherProvider implements AppDispatchers {
    @Override
    public final y_2 getDispatcher() {
        return o0_2.c;
    }
}
