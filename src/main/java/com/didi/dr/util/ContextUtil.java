package com.didi.dr.util;

import android.content.Context;

public class ContextUtil {

    /** The application context of the given one (null stays null). */
    public static Context getAppContext(Context context) {
        return context == null ? null : context.getApplicationContext();
    }
}
