/*
 * Holds fixed build constants: the app package name, a debug flag set to false, the release build
 * type and two short code prefixes.
 */
package s70;

public final class AppConfig {

    /**
     * 包名
     */
    public static final String packageName = "com.example.driver";

    /**
     * 是否是debug包
     */
    public static final boolean isDebug = false;
    public static final String kfCode = "kf";
    public static final String buildType = "release";

    public static final String brandPrefix = "hh";
}
