package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppContextHolder;

/**
 * The app's global key-value store: one named store (provider) per name.
 */
public class QuavaRa {

    private static final QuavaRa INSTANCE = new QuavaRa();

    public static QuavaRa getInstance() {
        return INSTANCE;
    }

    /** The store of that name, or null before the Application has started. */
    public SharedPreferences getProvider(String name) {
        Context context = AppContextHolder.getAppContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
