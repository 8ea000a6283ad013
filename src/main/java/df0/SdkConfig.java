/*
 * Holds fixed build-time values for the speech SDK: role, channel and platform codes, version
 * string, package name, locale, default level and build flags.
 */
package df0;

public final class SdkConfig {
    public static final String ROLE = "assistantDriver";
    public static final int channelType = 1;
    public static final int platformType = 1;
    public static final String sdkVersion = "0.1.24.20";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.xiaoju.didispeech";
    public static final String packageName = "com.xiaoju.didispeech";
    public static final String localeId = "cn_s_01";
    public static final boolean debugEnabled = false;
    /**
     * Three equals Android's Log.DEBUG, the same value SpeechLogger starts with.
     */
    public static final int DEFAULT_LEVEL = 3;
    public static final String buildType = "release";
    public static final boolean featureEnabled = false;
}
