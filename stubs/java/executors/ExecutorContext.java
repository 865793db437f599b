// Stand-in for the holder of the executor a task runs on (made-up name executors.ExecutorContext).
package executors;

import java.util.concurrent.Executor;

public final class ExecutorContext {
    public final Executor executor;

    public ExecutorContext(Executor executor) {
        this.executor = executor;
    }
}
