package maplog;

import android.util.Log;

/** The map module's log. */
public class MapLogger {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
