package com.didi.sdk.business.location.api;

public final class BuildConfig {

  public static final String PACKAGE_NAME = "com.didi.sdk.business.location.api";

  public static final String ARM_ALL = "armAll";

  public static final String KF_ARM_ALL = "kfArmAll";

  public static final String KF_ALIAS = "kf";

  public static final String KF_SCOPE = "kf";

  public static final String HH_SCOPE = "hh";

  public static final String VERSION_NAME = "1.0";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;

  public static final boolean DEBUG = false;

}
