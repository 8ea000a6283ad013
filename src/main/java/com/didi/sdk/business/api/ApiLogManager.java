/*
 * Every logging method goes through print, which maps the method to an Android log priority, falls
 * back to DEFAULT_TAG for a null or empty tag, and writes a single android.util.Log entry.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The business modules' logger. getInstance(), getLogger() and l() are the same instance; calls
 * without a tag log under {@link #DEFAULT_TAG}. logEvent lines are kept at info level under the
 * "event" tag.
 */
public final class ApiLogManager {

    public static final String DEFAULT_TAG = "BusinessLog";

    private static final ApiLogManager INSTANCE = new ApiLogManager();

    private ApiLogManager() {
    }

    public static ApiLogManager getInstance() {
        return INSTANCE;
    }

    public static ApiLogManager getLogger() {
        return INSTANCE;
    }

    public static ApiLogManager l() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    /**
     * A String followed by a Throwable is a message, not a tag, so it logs under DEFAULT_TAG;
     * d(tag, msg) is the tagged form.
     */
    public void d(String msg, Throwable tr) {
        print(Log.DEBUG, null, msg, tr);
    }

    public void i(String msg, Throwable tr) {
        print(Log.INFO, null, msg, tr);
    }

    public void w(String msg, Throwable tr) {
        print(Log.WARN, null, msg, tr);
    }

    /**
     * e(msg) logs under DEFAULT_TAG, while e(String, String) takes its first String as the tag.
     */
    public void e(String msg) {
        print(Log.ERROR, null, msg, null);
    }

    public void e(String msg, Throwable tr) {
        print(Log.ERROR, null, msg, tr);
    }

    public void e(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public void info(String msg) {
        print(Log.INFO, null, msg, null);
    }

    public void info(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public void log(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public void logInfo(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    /**
     * The literal tag "event" keeps event lines separate from the default tag.
     */
    public void logEvent(String msg) {
        print(Log.INFO, "event", msg, null);
    }

    public void error(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public void error(String tag, String msg, Throwable tr) {
        print(Log.ERROR, tag, msg, tr);
    }

    private static void print(int priority, String tag, String msg, Throwable tr) {
        String t = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
        // String.valueOf turns a null message into the text "null" instead of throwing.
        String text = String.valueOf(msg);
        if (tr != null) {
            // The stack trace goes on the following lines of the same log entry, after the
            // message.
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, t, text);
    }
}
