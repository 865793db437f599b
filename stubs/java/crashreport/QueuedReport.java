// Stand-in for Crashlytics' report handed to the transport (made-up name crashreport.QueuedReport): the
// report and the file it was read from.
package crashreport;

import java.io.File;

public class QueuedReport {
    private final Object report;
    private final File reportFile;

    public QueuedReport(Object report, File reportFile) {
        this.report = report;
        this.reportFile = reportFile;
    }

    public Object getReport() {
        return report;
    }

    public File getReportFile() {
        return reportFile;
    }
}
