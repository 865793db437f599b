// Stand-in for Firebase's direct executor (made-up name app.executor.AppExecutors): runs on the calling thread.
package app.executor;

import java.util.concurrent.Executor;

public final class AppExecutors {
    public static final Executor EXECUTOR = Runnable::run;

    private AppExecutors() {
    }
}
