/*
 * Compile-time constants: a package name string, a false debug switch and three flavor names.
 */
package imapi;

public final class ImApiConstants {
    public static final String imApiPackage = "com.didi.sdk.foundation.im.api";
    public static final boolean debugFlag = false;
    public static final String flavorKf = "kf";
    public static final String flavorRelease = "release";
    public static final String flavorHh = "hh";
}
