package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import device.DeviceInfo;

/** The app's and device's facts that requests carry: version, model, channel, device id. */
public final class SystemUtil {

    private static volatile Context appContext;

    private SystemUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The install channel: the manifest's "channel" meta-data, "0" when there is none. */
    public static String getChannelId() {
        Context context = appContext;
        if (context == null) {
            return "0";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("channel");
            return channel == null ? "0" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** The device's id (the platform gives apps no IMEI). */
    public static String getIMEI() {
        return DeviceInfo.deviceId();
    }
}
