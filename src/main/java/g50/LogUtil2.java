package g50;

import android.util.Log;

/**
 * The HTTP DNS module's log.
 */
public final class LogUtil2 {

    private LogUtil2() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
