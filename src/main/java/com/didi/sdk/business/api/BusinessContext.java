package com.didi.sdk.business.api;

import android.content.Context;

import app.util.AppContextHolder;

/**
 * Who the running app is: its package name and the company id it ships with (string resource
 * "business_company_id", empty when missing). Read from the app context on each call.
 */
public final class BusinessContext {

    public static final String TEXT_STYLE_HIGHLIGHT = "#FA6528";

    private static final BusinessContext INSTANCE = new BusinessContext();

    private BusinessContext() {
    }

    public static BusinessContext getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? "" : context.getPackageName();
    }

    /** The business this app serves: its company id. */
    public String getId() {
        return getCompanyId();
    }

    /** The colour that business texts highlight their "{...}" parts in. */
    public String getTextStyle() {
        return TEXT_STYLE_HIGHLIGHT;
    }

    public String getCompanyId() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return "";
        }
        int id = context.getResources().getIdentifier("business_company_id", "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
