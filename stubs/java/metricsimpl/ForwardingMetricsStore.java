// Stand-in for Crashlytics' breadcrumb source fed by Analytics (made-up name metricsimpl.ForwardingMetricsStore):
// keeps the handler breadcrumbs go to.
package metricsimpl;

import metrics.MetricsStore;
import metrics.ResultCallback;

public class ForwardingMetricsStore implements MetricsStore {
    public ResultCallback callback;

    @Override
    public void onEvent(ResultCallback callback) {
        this.callback = callback;
    }
}
