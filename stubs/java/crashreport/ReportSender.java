// Stand-in for Crashlytics' report sender (made-up name crashreport.ReportSender); crash reporting is a
// service and nothing is sent anywhere.
package crashreport;

public class ReportSender {
}
