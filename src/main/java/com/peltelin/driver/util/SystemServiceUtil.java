package com.peltelin.driver.util;

import android.content.Context;

/**
 * System services by name; null for a null context or a service the system doesn't have.
 */
public class SystemServiceUtil {

    public static Object getSystemService(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        return context.getSystemService(name);
    }
}
