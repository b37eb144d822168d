package com.jalterel.catdrive.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalterel.catdrive.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3021;
  public static final String VERSION_NAME = "3.0.3";
  public static final boolean CANLOG = true;
  public static final boolean ISDEBUG = false;
}
