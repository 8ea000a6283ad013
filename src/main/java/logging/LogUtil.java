package logging;

import app.poi.LogUtil2;

/** Static logging: debug lines under the caller's tag, one-line logs under the tag "LogUtil". */
public class LogUtil {

    static final String TAG = "LogUtil";

    public static void d(String tag, String msg) {
        LogUtil2.debug(tag, msg);
    }

    public static void log(String msg) {
        LogUtil2.info(TAG, msg);
    }
}
