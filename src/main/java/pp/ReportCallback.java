/*
 * A callback pair that brackets a report, with onReportStart when it begins and onReportFinish
 * when it ends.
 */
package pp;

public interface ReportCallback {
    void   onReportStart();
    void   onReportFinish();
}
