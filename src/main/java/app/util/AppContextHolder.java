/*
 * Keeps one process-wide application context: init stores it, and getAppContext returns it, or
 * null before init.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static volatile Context appContext;

    public static void init(Context context) {
        if (context != null) {
            // Stores the application context, not the caller's own context.
            appContext = context.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }
}
