package app.config2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AppConfig {
  /**
   * Fixed when the app is built. DEBUG false marks a release build.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ksw.ijkplayerso";
  public static final String BUILD_TYPE = "release";
}
