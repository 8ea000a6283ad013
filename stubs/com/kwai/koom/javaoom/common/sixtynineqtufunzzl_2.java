package com.kwai.koom.javaoom.common;

import android.util.Log;

/**
 * Stand-in for the heap monitor library (KOOM 1.x, obfuscated names kept as its callers use them):
 * its log, written through the logger set last.
 */
public final class sixtynineqtufunzzl_2 {

    /** A log sink. */
    public interface sixtyninefkgqgot_2 {
        void log(String tag, String msg);
    }

    /** The default sink: the system log. */
    public static class sixtyninephspm_2 implements sixtyninefkgqgot_2 {
        @Override
        public void log(String tag, String msg) {
            Log.i(tag, msg);
        }
    }

    private static volatile sixtyninefkgqgot_2 logger = new sixtyninephspm_2();

    private sixtynineqtufunzzl_2() {
    }

    /** Sets the log sink. */
    public static void sixtyninezczahfueh(sixtyninefkgqgot_2 newLogger) {
        if (newLogger != null) {
            logger = newLogger;
        }
    }

    /** Logs one line. */
    public static void sixtyninevdwcou(String tag, String msg) {
        logger.log(tag, msg);
    }
}
