package com.belvara;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.example.transfers";

  @Deprecated
  public static final String APPLICATION_ID = "com.example.transfers";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "dev";

  public static final int VERSION_CODE = 100;

  public static final String VERSION_NAME = "1.0.0";
}
