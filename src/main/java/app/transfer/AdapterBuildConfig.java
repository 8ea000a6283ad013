/*
 * Compile-time constants for a release build: debug off, an empty flavor, version code 1 with name
 * 1.0, and the library package string.
 */
package app.transfer;

// Build configuration constants of the transfer adapter library
public final class AdapterBuildConfig {
  public static final String LIBRARY_PACKAGE = "com.xiaoju.loc.transfer.adapter";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
