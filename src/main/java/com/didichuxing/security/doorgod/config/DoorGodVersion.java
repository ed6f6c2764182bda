package com.didichuxing.security.doorgod.config;

/**
 * Version and meta-data of the door-god model.
 * <p>
 * Build type: release
 * Flavor:
 */
public final class DoorGodVersion {
  /**
   * The application ID.
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.didichuxing.security.model.doorgod";

  /**
   * The build type.
   */
  public static final String BUILD_TYPE = "release";

  /**
   * The flavor of this build.
   * Would be empty string if no flavors are used.
   */
  public static final String FLAVOR = "";

  /**
   * The version code.
   */
  public static final int VERSION_CODE = 1;

  /**
   * The version name.
   */
  public static final String VERSION_NAME = "1.0.4";

  public static final boolean DEBUG = false;
  /**
   * The package name of the library.
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.didichuxing.security.model.doorgod";
}
