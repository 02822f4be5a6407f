package app.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class CommonBuildConfig {
  /**
   * Fixed when the library is built. DEBUG false marks a release build.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralvaro.commonlib";
  public static final String BUILD_TYPE = "release";
}
