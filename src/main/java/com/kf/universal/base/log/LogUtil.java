package com.kf.universal.base.log;

import android.util.Log;

/** The pay module's log: fi for lines kept in the log file, d for debug lines. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
