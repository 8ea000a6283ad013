package com.didi.sdk.util;

import android.content.Context;

/** Screen size. */
public class ScreenUtil {

    /** The screen's width in pixels, as the context's display metrics give it. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
