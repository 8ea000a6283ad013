package app.report.config;

import android.util.Log;

/**
 * The report module's log.
 */
public final class ReportLogger {

    public static final String TAG = "Report";

    private ReportLogger() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
