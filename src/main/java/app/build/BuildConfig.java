package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selnonia.pingback";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.selnonia.pingback";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int UNSET_VALUE = -1;
  public static final String EXTRA_STRING = "";
}
