// Stand-in for a task bound to its executor context (made-up name executors.ExecutorTask): runs the work.
package executors;

import java.util.concurrent.Callable;

import events.EventSink;

public final class ExecutorTask implements Callable<Object> {
    public final ExecutorContext context;
    public final EventSink work;

    public ExecutorTask(ExecutorContext context, EventSink work) {
        this.context = context;
        this.work = work;
    }

    @Override
    public Object call() throws Exception {
        return work.run();
    }
}
