package com.welritor;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.welritor";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG;

  public static final int VERSION_CODE = 34;

  public static final String VERSION_NAME = "1.4.7";

  static {
    DEBUG = Boolean.parseBoolean(null);
  }
}
