// Stand-in for Crashlytics' disabled breadcrumb source (made-up name metrics.DefaultMetricsStore): without
// Analytics no breadcrumbs come, so a handler is kept by nobody.
package metrics;

public final class DefaultMetricsStore implements MetricsStore {
    @Override
    public void onEvent(ResultCallback callback) {
    }
}
