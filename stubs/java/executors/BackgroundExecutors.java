// Stand-in for Firebase's shared background executor (made-up name executors.BackgroundExecutors).
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private BackgroundExecutors() {
    }
}
