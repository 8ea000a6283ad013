package com.didi.sdk.util;

import com.didi.sdk.tools.utils.Schedulers;

/** Runs work on the main (UI) thread, through the app's main-thread handler (Schedulers). */
public class UiThreadHandler {

    public static boolean post(Runnable runnable) {
        return Schedulers.getMainHandler().post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return Schedulers.getMainHandler().postDelayed(runnable, delayMillis);
    }
}
