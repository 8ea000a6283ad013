package com.didi.sdk.business.api;

/**
 * The request environment: the hosts the app's requests and reports go to. All of them derive
 * from one base URL, the system property {@value #HOST_PROPERTY} (default {@value #DEFAULT_HOST},
 * this machine), and the environment name from {@value #ENV_PROPERTY} (default "local").
 * getInstance() and the static {@link #ENV} are the same object.
 */
public final class ReqEnv {

    public static final String HOST_PROPERTY = "driver.backend.url";
    public static final String DEFAULT_HOST = "http://127.0.0.1:8080";
    public static final String ENV_PROPERTY = "driver.env";

    public static final ReqEnv ENV = new ReqEnv();

    private ReqEnv() {
    }

    public static ReqEnv getInstance() {
        return ENV;
    }

    private static String base() {
        String host = System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    public String getEnvName() {
        return System.getProperty(ENV_PROPERTY, "local");
    }

    public String getMasHost() {
        return base() + "/mas";
    }

    public String getOmegaHost() {
        return base() + "/omega";
    }

    public String getPayHost() {
        return base() + "/pay";
    }

    public String getGlobalUrlConfig() {
        return base() + "/global";
    }

    public String getInviteUrlConfig() {
        return base() + "/invite";
    }
}
