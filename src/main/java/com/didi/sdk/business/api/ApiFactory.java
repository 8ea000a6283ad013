package com.didi.sdk.business.api;

import android.content.Context;

import app.util.AppContextHolder;

/**
 * Hands the business APIs their shared dependencies, first of all the application context.
 */
public final class ApiFactory {

    private static final ApiFactory FACTORY = new ApiFactory();

    private ApiFactory() {
    }

    public static ApiFactory getFactory() {
        return FACTORY;
    }

    public Context getAppContext() {
        return AppContextHolder.getAppContext();
    }
}
