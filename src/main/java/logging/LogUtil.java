package logging;

import android.util.Log;

/** Static logging: debug lines under the caller's tag, one-line logs under the tag "LogUtil". */
public class LogUtil {

    static final String TAG = "LogUtil";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
