package com.didi.map.navbase;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String packageName = "com.didi.map.navbase";
  public static final String FLAVOR = "";

  public static final String buildType = "release";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
}
