/*
 * Two-argument function type whose single method is apply, not invoke.
 */
package app.function;

import kotlin.Function;

public interface Function2<P1, P2, R> extends Function<R> {

    R apply(P1 p1, P2 p2);

}
