package com.didi.sdk.foundation.net;

import android.content.Context;

import java.util.List;

/**
 * What the request layer needs from the app, handed to NetRequestManager.init at start and read
 * through NetSpiDepsApi.
 */
public interface NetInitCallBack {

    void showTips(String tipsMsg);

    Context getAppContext();

    /** The back-end hosts (base URLs) in use; the first is the main one. */
    List<String> getHostList();

    boolean isDebuggable();

    /** Name of the host setting in use. */
    String getCurrentSetting();
}
