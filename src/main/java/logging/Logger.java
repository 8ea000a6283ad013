package logging;

import android.util.Log;

/**
 * A named logger writing to the Android log under its name; the static forms take the tag per call.
 */
public class Logger {

    private final String name;

    public Logger(String name) {
        this.name = name;
    }

    public void info(String msg) {
        Log.i(name, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
