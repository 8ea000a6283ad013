package logging;

import android.util.Log;

/** A logger writing each level to the Android log under its tag. */
public class Logger2 {

    private final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void warn(String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
