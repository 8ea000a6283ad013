/*
 * Looks up the running app's own package with flags 0 and returns its version name and long
 * version code as a two-string array; NameNotFoundException reaches the caller.
 */
package com.didi.dr.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil {

    /** {versionName, versionCode} of the app. */
    public static String[] getVersionInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return new String[]{info.versionName, String.valueOf(info.getLongVersionCode())};
    }
}
