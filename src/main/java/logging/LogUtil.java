package logging;

import android.util.Log;

/** One-line logging under the tag "LogUtil". */
public class LogUtil {

    static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
