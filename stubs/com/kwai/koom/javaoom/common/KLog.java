package com.kwai.koom.javaoom.common;

import android.util.Log;

/**
 * Stand-in for the heap monitor library (KOOM 1.x):
 * its log, written through the logger set last.
 */
public final class KLog {

    /** A log sink. */
    public interface KLogger {
        void log(String tag, String msg);
    }

    /** The default sink: the system log. */
    public static class DefaultLogger implements KLogger {
        @Override
        public void log(String tag, String msg) {
            Log.i(tag, msg);
        }
    }

    private static volatile KLogger logger = new DefaultLogger();

    private KLog() {
    }

    /** Sets the log sink. */
    public static void init(KLogger newLogger) {
        if (newLogger != null) {
            logger = newLogger;
        }
    }

    /** Logs one line. */
    public static void i(String tag, String msg) {
        logger.log(tag, msg);
    }
}
