/*
 * Fixed build metadata: a release build type with debugging off and an integer version code.
 */
package d5;

/**
 * SDK配置信息
 */
public final class BuildConfigInfo {
    public static final String APPLICATION_ID = "com.didi.map.hawiinavsdk";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 9873;
}
