package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.NetSpiDepsApi;

import java.util.List;

/**
 * The request environment: the back-end base URLs that requests and reports go to, read from the
 * app's host setting (the request layer's host list) each time, so they follow the setting. Null
 * while no host is set. getInstance() and the static {@link #ENV} are the same object.
 */
public final class ReqEnv {

    public static final ReqEnv ENV = new ReqEnv();

    private ReqEnv() {
    }

    public static ReqEnv getInstance() {
        return ENV;
    }

    /** The name of the current host setting. */
    public String getEnvName() {
        return NetSpiDepsApi.getCurrentSetting();
    }

    public String getMasHost() {
        return onMainHost("/mas");
    }

    public String getOmegaHost() {
        return onMainHost("/omega");
    }

    public String getPayHost() {
        return onMainHost("/pay");
    }

    /** The main host: the first of the host list. */
    public String getGlobalUrlConfig() {
        List<String> hosts = NetSpiDepsApi.getHostList();
        return hosts == null || hosts.isEmpty() ? null : hosts.get(0);
    }

    /** The invite host: the second of the host list, or the main host when there is no second. */
    public String getInviteUrlConfig() {
        List<String> hosts = NetSpiDepsApi.getHostList();
        return hosts != null && hosts.size() > 1 ? hosts.get(1) : getGlobalUrlConfig();
    }

    private String onMainHost(String path) {
        String host = getGlobalUrlConfig();
        return host == null ? null : (host.endsWith("/") ? host.substring(0, host.length() - 1) : host) + path;
    }
}
