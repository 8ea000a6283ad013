package logging;

import android.util.Log;

/**
 * Static debug logging under the caller's tag.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
