/*
 * Holds compile-time constants: a package name string, a debug switch fixed at false, and three
 * flavor names.
 */
package app.storage;

public final class StorageApiConstants {
    public static final String storageApiPackage = "com.didi.sdk.foundation.storage.api";
    public static final boolean debugFlag = false;
    public static final String flavorKf = "kf";
    public static final String flavorRelease = "release";
    public static final String flavorHh = "hh";
}
