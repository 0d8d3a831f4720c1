/*
 * Callback pair telling the caller whether a report failed or succeeded.
 */
package report.config;

public interface ReportListener {

    void onReportFailed();

    void onReportSuccess();

}
