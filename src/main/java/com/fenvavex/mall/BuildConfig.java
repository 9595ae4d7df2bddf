package com.fenvavex.mall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvavex.mall";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20603;
  public static final String VERSION_NAME = "2.6.03";
  public static final boolean IS_PRODUCT = true;
  public static final String HOST_URL = "https://m.shop-host.example/app";
  public static final String IMAGE_HOST_URL = "https://img.shop-host.example/fileserver/image";
}
