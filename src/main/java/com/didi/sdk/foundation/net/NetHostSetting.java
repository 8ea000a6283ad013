package com.didi.sdk.foundation.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's host setting: which back end the requests go to. Kept in the app's preferences (a
 * name and a list of base URLs, the first being the main host) and read on every request, so a
 * change takes effect at once. While the preferences name no host, the system property
 * {@link #HOSTS_PROPERTY} (base URLs, space-separated) does. Registered with NetRequestManager as
 * its init callback.
 */
public class NetHostSetting implements NetInitCallBack {

    private static final String PREFS = "net_host_setting";
    private static final String KEY_NAME = "name";
    private static final String KEY_HOSTS = "hosts";
    /** The hosts handed to the app before it starts, used while the preferences name none. */
    public static final String HOSTS_PROPERTY = "driver.hosts";

    private final Context appContext;

    private NetHostSetting(Context appContext) {
        this.appContext = appContext;
    }

    /** Registers the setting with the request layer; called by the Application at start. */
    public static void init(Context context) {
        NetRequestManager.getInstance().init(new NetHostSetting(context.getApplicationContext()));
    }

    /** Points the app at the named setting's hosts (base URLs, main host first). */
    public static void use(Context context, String name, List<String> hosts) {
        StringBuilder joined = new StringBuilder();
        for (String host : hosts) {
            if (joined.length() > 0) {
                joined.append(' ');
            }
            joined.append(host);
        }
        prefs(context).edit().putString(KEY_NAME, name).putString(KEY_HOSTS, joined.toString()).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void showTips(final String tipsMsg) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(appContext, tipsMsg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public List<String> getHostList() {
        String hosts = prefs(appContext).getString(KEY_HOSTS, "").trim();
        if (hosts.isEmpty()) {
            hosts = System.getProperty(HOSTS_PROPERTY, "").trim();
        }
        if (hosts.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>();
        Collections.addAll(list, hosts.split("\\s+"));
        return list;
    }

    @Override
    public boolean isDebuggable() {
        return (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String getCurrentSetting() {
        return prefs(appContext).getString(KEY_NAME, null);
    }
}
