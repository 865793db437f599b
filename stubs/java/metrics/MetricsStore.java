// Stand-in for Crashlytics' breadcrumb source (made-up name metrics.MetricsStore): takes the handlers breadcrumbs go to.
package metrics;

public interface MetricsStore {
    void onEvent(ResultCallback callback);
}
