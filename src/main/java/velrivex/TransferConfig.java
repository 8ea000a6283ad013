/*
 * Fixed build values: version name and code, release type with debug off, an empty default extra
 * and a service name.
 */
package velrivex;

public final class TransferConfig {
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final boolean IS_DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String DEFAULT_EXTRA = "";
    public static final String SERVICE_NAME = "com.xiaoju.loc.transfer.adapter.service";
}
