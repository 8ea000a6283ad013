package com.didiglobal.rabbit.stat;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Stand-in for the rabbit network SDK's statistics hook: logs the start of each traced call.
 */
public final class StatHelper {

    private StatHelper() {
    }

    public static void onCallStart(Call call, Request request) {
        Log.d("rabbit", "call start " + request.method() + " " + request.url());
    }
}
