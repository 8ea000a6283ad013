package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's log facade under the names its callers use: l() gives the logger, sixtyninefoyfmj
 * writes an info line.
 */
public final class s_2 {
    private static final String TAG = "DriverLog";
    private static final s_2 INSTANCE = new s_2();

    private s_2() {
    }

    public static s_2 l() {
        return INSTANCE;
    }

    public void sixtyninefoyfmj(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
