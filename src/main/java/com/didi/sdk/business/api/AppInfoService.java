package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.PackageManager;

import app.util.AppContextHolder;

/**
 * The app's own description: its version name, and its platform type where the app's manifest
 * gives one (meta-data "platform_type"), else null.
 */
public final class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public String getPlatformType() {
        Context context = AppContextHolder.getAppContext();
        try {
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("platform_type");
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public String getVersionName() {
        Context context = AppContextHolder.getAppContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
