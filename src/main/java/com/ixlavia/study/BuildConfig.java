package com.ixlavia.study;

/**
 * 自动生成
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.ixlavia.study";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 300050;
  public static final String VERSION_NAME = "3.5.0";
  public static final boolean IS_BUILD_MODULE = false;
  public static final boolean LOG_DEBUG = BuildConfig.DEBUG;
  public static final boolean USE_CANARY = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixlavia.study";
}
