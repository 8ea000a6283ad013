package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.content.res.TypedArray;

/**
 * Whether an activity's status bar is left alone: a window shown in multi-window mode or a
 * floating (dialog-like) window has no status bar of its own to style.
 */
public class SystemUiUtil {

    public static boolean shouldSkipSystemUi(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return true;
        }
        if (activity.isInMultiWindowMode()) {
            return true;
        }
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsFloating});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }
}
