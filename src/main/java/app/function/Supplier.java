/*
 * Zero-argument function type whose get produces an R value.
 */
package app.function;

import kotlin.Function;

public interface Supplier<R> extends Function<R> {

    R get();

}
