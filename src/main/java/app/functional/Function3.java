/*
 * Three-argument function returning R, also usable as a Kotlin Function3.
 */
package app.functional;

import kotlin.Function;

public interface Function3<P1, P2, P3, R> extends Function<R>, kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
