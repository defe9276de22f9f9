/*
 * Implementors supply one dispatcher, which io() returns; main() is always the platform's main
 * dispatcher.
 */
package repository.utils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatchers the view models and repositories run on: io() is the provider's dispatcher. */
public interface AppDispatchers {
    CoroutineDispatcher getDispatcher();

    default CoroutineDispatcher io() {
        return getDispatcher();
    }

    default CoroutineDispatcher main() {
        return Dispatchers.getMain();
    }
}
