package com.galtetec.lrsmallsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.galtetec.lrsmallsdk";
  public static final String BUILD_TYPE = "debug";
}
