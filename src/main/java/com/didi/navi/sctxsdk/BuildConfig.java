package com.didi.navi.sctxsdk;

public final class BuildConfig {
  public static final String commitHash = "a325871ca3a81cb6306799d7b1a87f8369231bf4";
  public static final int buildNumber = 441;
  public static final String buildType = "release";
  public static final String versionName = "1.0.0";
  public static final boolean debug = false;
  public static final String suffix = "";
  public static final String packageName = "com.didi.navi.sctxsdk";
  public static final String fullVersionName = "1.0.0.441-SNAPSHOT";
}
