package com.didi.sdk.business.api;

import android.app.Application;

import app.util.AppContextHolder;

/**
 * Hands out the running Application: the one app.util.AppContextHolder keeps from the start.
 */
public final class AppProvider {
    private static final AppProvider INSTANCE = new AppProvider();

    private AppProvider() {
    }

    public static AppProvider getInstance() {
        return INSTANCE;
    }

    public Application getApp() {
        return (Application) AppContextHolder.getAppContext();
    }
}
