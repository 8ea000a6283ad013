package s5;

import android.util.Log;

/**
 * The app's process-wide logger: one line per call, under the caller's tag.
 */
public class GlobalLogger {

    private static final GlobalLogger INSTANCE = new GlobalLogger();

    public static GlobalLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
