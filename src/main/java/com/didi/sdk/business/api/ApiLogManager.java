package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's logger, shared by all areas.
 */
public class ApiLogManager {

    private static final String TAG = "DriverApp";
    private static final ApiLogManager INSTANCE = new ApiLogManager();

    public static ApiLogManager getInstance() {
        return INSTANCE;
    }

    public void i(String msg, Throwable tr) {
        Log.i(TAG, String.valueOf(msg), tr);
    }

    public void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public void d(String msg, Throwable tr) {
        Log.d(TAG, String.valueOf(msg), tr);
    }

    public void w(String msg, Throwable tr) {
        Log.w(TAG, String.valueOf(msg), tr);
    }
}
