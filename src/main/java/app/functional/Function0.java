package app.functional;

import core.Function;

/**
 * Callback that takes no arguments and returns R.
 */
public interface Function0<R> extends Function<R> {
    R invoke();
}
