package app.functional;

import kotlin.Function;

/**
 * Callback that takes no arguments and returns R.
 */
public interface Function0<R> extends Function<R> {
    R invoke();
}
