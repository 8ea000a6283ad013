package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import app.util.AppContextHolder;
import com.didichuxing.omega.sdk.Omega;

import java.util.Locale;
import java.util.Map;

/**
 * The business layer's entry for shared services: event tracking (into the analytics SDK), the
 * app context, the current locale and page referers. get(), getInstance() and instance() are the
 * same singleton.
 */
public final class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    /** The serving module's API, handed out by ServingController. */
    public interface ServingApi {
    }

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public static BusinessApi get() {
        return INSTANCE;
    }

    public static BusinessApi instance() {
        return INSTANCE;
    }

    public static LocationService getLocationService() {
        return LocationService.getInstance();
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        Omega.trackEvent(eventId, params);
    }

    public void trackEvent(String eventId, String label, Map<String, ?> params) {
        Omega.trackEvent(eventId, label, params);
    }

    public Context getAppContext() {
        return AppContextHolder.getAppContext();
    }

    /** The locale of the app's current configuration, or the default locale before start. */
    public Locale currentLocale() {
        Context context = getAppContext();
        if (context == null) {
            return Locale.getDefault();
        }
        Configuration config = context.getResources().getConfiguration();
        return config.getLocales().isEmpty() ? Locale.getDefault() : config.getLocales().get(0);
    }

    /** The page name that events from this activity carry: its class's simple name. */
    public String getPageReferer(Activity activity) {
        return activity == null ? null : activity.getClass().getSimpleName();
    }
}
