package com.didichuxing.security.buildinfo.carface;

/**
 * Version and meta-data of the car-face model.
 * <p>
 * Build type: release
 * Flavor:
 */
public final class CarFaceVersion {
  /**
   * The application ID.
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.didichuxing.security.model.carface";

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
  public static final String VERSION_NAME = "1.0.6";

  public static final boolean DEBUG = false;
  /**
   * The package name of the library.
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.didichuxing.security.model.carface";
}
