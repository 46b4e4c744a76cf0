package com.torvator.user;

public final class BuildConfig {
  public static final boolean isDebug = true;

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvator.user";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.9.4";
  public static final int VERSION_CODE = 196;
}
