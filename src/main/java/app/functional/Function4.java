/*
 * Four-argument callback; invoke takes plain Object arguments and returns nothing.
 */
package app.functional;

import kotlin.Function;

public interface Function4<P1, P2, P3, P4, R> extends Function<R> {
    void invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
