package sdk.didi.com.b_data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "sdk.didi.com.b_data";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int UNSET_VALUE = -1;
  public static final String VERSION_NAME = "";
}
