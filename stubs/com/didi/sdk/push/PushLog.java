package com.didi.sdk.push;

import android.util.Log;

/** Stand-in for the push SDK's log switch: lines at or above the level go to the "Push" tag. */
public final class PushLog {

    private static volatile int level = Log.WARN;

    private PushLog() {
    }

    public static void setLevel(int level) {
        PushLog.level = level;
    }

    public static void log(int priority, String msg) {
        if (priority >= level) {
            Log.println(priority, "Push", msg);
        }
    }
}
