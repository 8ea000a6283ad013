/*
 * A single eager instance passes each message to LogUtil2's info level under the fixed tag
 * Logger2.
 */
package oy;

import app.poi.LogUtil2;

/**
 * The sensor module's log.
 */
public final class Logger2 {

    public static final String TAG = "Logger2";

    private static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        LogUtil2.info(TAG, msg);
    }
}
