// Stand-in for AndroidX concurrent-futures' SafeFuture (made-up name app.futures.CompleterFuture): the future a
// Completer completes, backed by a settable delegate.
package app.futures;

import java.util.concurrent.CompletableFuture;

public final class CompleterFuture<T> {

    public static final class Delegate<T> extends CompletableFuture<T> {
        public boolean set(Object value) {
            return complete((T) value);
        }
    }

    public final Delegate<T> delegate = new Delegate<>();

    public boolean setException(Throwable error) {
        return delegate.completeExceptionally(error);
    }
}
