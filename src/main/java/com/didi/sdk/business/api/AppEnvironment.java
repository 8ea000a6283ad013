package com.didi.sdk.business.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the running build, read from the Application that AppProvider hands out.
 */
public final class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    private AppEnvironment() {
    }

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    /**
     * True for a debuggable build (the manifest's android:debuggable).
     */
    public boolean isDebuggable() {
        Application app = AppProvider.getInstance().getApp();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
