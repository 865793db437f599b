// Stand-in for Crashlytics' breadcrumb handler (made-up name metrics.ResultCallback).
package metrics;

public interface ResultCallback {
}
