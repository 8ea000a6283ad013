/*
 * Fixed build metadata held as compile-time constants: package names, version name and code, a
 * debug flag, the build type and a commit id.
 */
package app.garderia;

/**
 * Build constants of the com.kwai.koom.javaoom module.
 */
public final class BuildInfo {
    /**
     * Holds the same value as LIBRARY_PACKAGE.
     */
    @Deprecated public static final String LEGACY_PACKAGE = "com.kwai.koom.javaoom";

    public static final String LIBRARY_PACKAGE = "com.kwai.koom.javaoom";

    public static final String VERSION_NAME = "1.0";

    public static final int VERSION_CODE = 1;

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String COMMIT_ID = "";
}
