package com.kf.universal.base.log;

import app.poi.LogUtil2;

/** The pay module's log: fi for lines kept in the log file, d for debug lines. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void fi(String tag, String msg) {
        LogUtil2.info(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogUtil2.debug(tag, msg);
    }
}
