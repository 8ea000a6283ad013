/*
 * Sends the report module's log lines to LogUtil2 at info level under one fixed tag.
 */
package app.report.config;

import app.poi.LogUtil2;

/**
 * The report module's log.
 */
public final class ReportLogger {

    public static final String TAG = "Report";

    private ReportLogger() {
    }

    public static void log(String msg) {
        LogUtil2.info(TAG, msg);
    }
}
