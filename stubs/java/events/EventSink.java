// Stand-in for a unit of background work run by ExecutorTask (made-up name events.EventSink).
package events;

public interface EventSink {
    Object run() throws Exception;
}
