package com.didi.sdk.business.api;

import android.util.Log;

import com.didichuxing.omega.sdk.Omega;

/**
 * Starts the analytics SDK from an {@link OmegaConfig} and sets its global attributes, which every
 * event tracked afterwards carries. The app info goes in as the global attributes "pkg",
 * "virtual_pkg" and "company_id" (and "extra" when not empty).
 */
public final class OmegaSdk {

    private static final String TAG = "OmegaSdk";
    private static final OmegaSdk INSTANCE = new OmegaSdk();

    private volatile OmegaConfig config;

    private OmegaSdk() {
    }

    public static OmegaSdk getInstance() {
        return INSTANCE;
    }

    public void init(OmegaConfig config) {
        this.config = config;
        Omega.init(config.getApplication());
        OmegaConfig.AppInfo info = config.getAppInfo();
        if (info != null) {
            Omega.putGlobalAttr("pkg", info.packageName());
            Omega.putGlobalAttr("virtual_pkg", info.virtualPackageName());
            Omega.putGlobalAttr("company_id", info.companyId());
            String extra = info.extraInfo();
            if (extra != null && !extra.isEmpty()) {
                Omega.putGlobalAttr("extra", extra);
            }
        }
        Log.i(TAG, "analytics started, hosts " + config.getOmegaHost() + ", " + config.getMasHost());
    }

    public void setGlobalAttr(String key, Object value) {
        if (config == null) {
            Log.w(TAG, "global attr " + key + " set before init");
        }
        Omega.putGlobalAttr(key, value);
    }
}
