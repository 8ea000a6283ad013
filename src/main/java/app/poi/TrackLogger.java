package app.poi;

import android.util.Log;

/** The POI module's tracking log: formatted lines under the caller's tag. */
public class TrackLogger {

    public static void log(String tag, String format, Object[] args) {
        Log.d(tag, String.format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
