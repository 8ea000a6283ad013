/*
 * Immutable settings for starting the analytics SDK, filled in through Builder and fixed by
 * build(). OmegaSdk.init reads the application, the app info and both hosts from it.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * Settings the analytics SDK starts with: the application, the upload hosts and the app's info.
 */
public final class OmegaConfig {

    /** What the analytics SDK reports about the app. */
    public interface AppInfo {
        String packageName();

        String virtualPackageName();

        String companyId();

        /**
         * extraInfo may return null or an empty string; OmegaSdk.init then leaves the "extra"
         * attribute unset.
         */
        String extraInfo();
    }

    private final Application application;
    private final String masHost;
    private final String omegaHost;
    private final AppInfo appInfo;

    /**
     * The builder's fields are copied once here, so later setter calls on the same builder do not
     * change a config that is already built.
     */
    private OmegaConfig(Builder builder) {
        this.application = builder.application;
        this.masHost = builder.masHost;
        this.omegaHost = builder.omegaHost;
        this.appInfo = builder.appInfo;
    }

    public Application getApplication() {
        return application;
    }

    public String getMasHost() {
        return masHost;
    }

    public String getOmegaHost() {
        return omegaHost;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * No setter checks its argument, and build() accepts unset fields as null. OmegaSdk.init skips
     * all app-info attributes when appInfo is null.
     */
    public static final class Builder {
        private Application application;
        private String masHost;
        private String omegaHost;
        private AppInfo appInfo;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setMasHost(String masHost) {
            this.masHost = masHost;
            return this;
        }

        public Builder setOmegaHost(String omegaHost) {
            this.omegaHost = omegaHost;
            return this;
        }

        public Builder setAppInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public OmegaConfig build() {
            return new OmegaConfig(this);
        }
    }
}
