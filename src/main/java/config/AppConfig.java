/*
 * Fixed build constants: business and channel codes, package name, and a release build with debug
 * off.
 */
package config;

public final class AppConfig {
    public static final String businessCode = "hh";
    public static final String channelKf = "kf";
    public static final String packageName = "com.didi.sdk.business.core.dispatch";
    public static final boolean isDebug = false;
    public static final String buildType = "release";
}
