/*
 * Bridges a coroutine Deferred to a Completer. When invoked with the deferred's completion cause,
 * it settles the completer's future with a cancellation, the exception or the completed value.
 * Each branch first flags the completer as having attempted a set. It marks the completer
 * completed only when a future exists and accepted that outcome.
 */
package app.async;

import app.futures.Completer;
import app.futures.CompleterFuture;

import java.util.concurrent.CancellationException;

import app.function.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Deferred;

public final class ResumeCallback extends Lambda implements Function1 {

    public final Completer<Object> continuation;
    public final Deferred<Object> deferred;

    public ResumeCallback(Completer<Object> completer, Deferred<Object> deferred) {
        super(1);
        this.continuation = completer;
        this.deferred = deferred;
    }

    // Passes the deferred's outcome (cancellation, failure or value) on to the completer's future
    @Override
    public final Object invoke(Object obj) {
        // The argument is the completion cause; null takes the success branch, and any non-null
        // cause is split into cancellation or failure.
        Throwable error = (Throwable) obj;
        boolean shouldComplete = true;
        if (error != null) {
            if (error instanceof CancellationException) {
                Completer<Object> resume = this.continuation;
                resume.attemptedSetting = true;
                CompleterFuture<Object> job = resume.future;
                // A missing future or a refused cancel leaves shouldComplete false, so
                // markCompleted is skipped and only attemptedSetting records the attempt.
                if (job == null || !job.delegate.cancel(true)) {
                    shouldComplete = false;
                }
                if (shouldComplete) {
                    resume.markCompleted();
                }
            } else {
                Completer<Object> resume = this.continuation;
                resume.attemptedSetting = true;
                CompleterFuture<Object> job = resume.future;
                // The failure is handed to the future as its exception rather than thrown here; a
                // refusal again skips markCompleted.
                if (job == null || !job.setException(error)) {
                    shouldComplete = false;
                }
                if (shouldComplete) {
                    resume.markCompleted();
                }
            }
        } else {
            Completer<Object> resume = this.continuation;
            // The value is read only in the null-cause branch, where the deferred finished
            // normally, before the future is touched.
            Object value = this.deferred.getCompleted();
            resume.attemptedSetting = true;
            CompleterFuture<Object> job = resume.future;
            if (job == null || !job.delegate.set(value)) {
                shouldComplete = false;
            }
            if (shouldComplete) {
                resume.markCompleted();
            }
        }
        return Unit.INSTANCE;
    }
}
