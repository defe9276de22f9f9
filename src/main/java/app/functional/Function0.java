/*
 * Zero-argument function returning R, also usable as a Kotlin Function0.
 */
package app.functional;

import kotlin.Function;

public interface Function0<R> extends Function<R>, kotlin.jvm.functions.Function0<R> {
    R invoke();
}
