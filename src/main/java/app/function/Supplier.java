package app.function;

import app.core.Function;

public interface Supplier<R> extends Function<R> {

    /**
     * Takes no arguments and produces a value of type R.
     */
    R get();

}
