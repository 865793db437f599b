// Stand-in for Glide's com.bumptech.glide.request.RequestFutureTarget: a Target and listener that a load
// can be sent to without a view; get() waits for the result (call it off the main thread).
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestFutureTarget<R> implements Future<R>, Target<R>, RequestListener<R> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile R resource;
    private volatile GlideException exception;
    private volatile boolean cancelled;

    public RequestFutureTarget() {
    }

    @Override
    public void onResourceReady(R resource) {
        this.resource = resource;
        done.countDown();
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        exception = e;
        done.countDown();
        return false;
    }

    @Override
    public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        this.resource = resource;
        done.countDown();
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) return false;
        cancelled = true;
        done.countDown();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        // No thread check: Glide's get throws on the main thread, this one blocks.
        done.await();
        return result();
    }

    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) throw new TimeoutException();
        return result();
    }

    private R result() throws ExecutionException {
        if (cancelled) throw new java.util.concurrent.CancellationException();
        if (exception != null) throw new ExecutionException(exception);
        return resource;
    }
}
