// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter.Completer (made-up name app.futures.Completer):
// completes its future once; markCompleted lets go of the future afterwards.
package app.futures;

public final class Completer<T> {
    public boolean attemptedSetting;
    public CompleterFuture<T> future;

    public Completer(CompleterFuture<T> future) {
        this.future = future;
    }

    public void markCompleted() {
        future = null;
    }
}
