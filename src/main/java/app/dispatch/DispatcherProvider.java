package app.dispatch;

import repository.utils.AppDispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Returns the shared IO dispatcher; no dispatcher is created here.
 */
public final class DispatcherProvider implements AppDispatchers {
    @Override
    public final CoroutineDispatcher getDispatcher() {
        return Dispatchers.getIO();
    }
}
