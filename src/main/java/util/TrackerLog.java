/*
 * Writes debug-level lines under the public SecurityTracker tag, which log filters can match.
 */
package util;

import android.util.Log;

/**
 * Log of the security tracker.
 */
public final class TrackerLog {
    public static final String TAG = "SecurityTracker";

    private TrackerLog() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
