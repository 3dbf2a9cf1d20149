package com.ixlavia.live;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "com.ixlavia.live";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 300005;
  public static final String VERSION_NAME = "3.0.5";
  // Fields from the variant
  public static final boolean IS_BUILD_MODULE;
  public static final boolean LOG_DEBUG;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final boolean USE_CANARY;
  static {
    IS_BUILD_MODULE = false;
    LOG_DEBUG = false;
    LIBRARY_PACKAGE_NAME = "com.ixlavia.live";
    USE_CANARY = false;
  }
}
