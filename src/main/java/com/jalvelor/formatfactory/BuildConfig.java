package com.jalvelor.formatfactory;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvelor.formatfactory";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ShangDian";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "1.6.0";
}
