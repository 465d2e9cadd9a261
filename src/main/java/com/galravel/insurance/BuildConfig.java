package com.galravel.insurance;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.galravel.insurance.baojia";
  public static final String BUILD_TYPE = "baojia";
  public static final String FLAVOR = "360";
  public static final int VERSION_CODE = 37;
  public static final String VERSION_NAME = "1.6.37";
}
