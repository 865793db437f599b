// Stand-in for Glide's com.bumptech.glide.util.Executors: where load callbacks run. mainThreadExecutor()
// runs them on the main thread (at once when already there, else posted to the main looper);
// directExecutor() runs them on the thread that finished the load.
package com.bumptech.glide.util;

import java.util.concurrent.Executor;

public final class Executors {
    private static final Executor DIRECT = Runnable::run;

    private Executors() {
    }

    public static Executor mainThreadExecutor() {
        return o000OOo0.OooO_2.OooO0O0;
    }

    public static Executor directExecutor() {
        return DIRECT;
    }
}
