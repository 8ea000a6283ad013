package com.didi.thirdpartylogin;

public final class BuildConfig {
	
	public static final boolean DEBUG = false; 
	
	/**
	 * The Application ID, normally the same as the package name.
	 */
	public static final String APPLICATION_ID = "com.didi.thirdpartylogin";
	
	/**
	 * The build type.
	 */
	public static final String BUILD_TYPE = "release";
	
	/**
	 * The Application version name.
	 */
	public static final String VERSION_NAME = "1.0";
	
	/**
	 * The Application version code.
	 */
	public static final int VERSION_CODE = 1;

	/**
	 * @Deprecated
	 * Application Id is better.
	 */
	@Deprecated
	public static final String PACKAGE_NAME = APPLICATION_ID;

	/**
	 * The product flavor.
	 */
	public static final String FLAVOR = "";
}
