/*
 * Holds fixed build settings as compile-time constants that other code reads directly; none change
 * at runtime.
 */
package com.didi.sdk.tools.utils;

/**
 * Build configuration constants.
 */
public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "hh";
  public static final String KF = "kf";
  public static final String PACKAGE_NAME = "com.didi.sdk.tools.utils";
}
