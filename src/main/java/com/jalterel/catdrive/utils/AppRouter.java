/*
 * Holds route path strings for two activities as public constants.
 */
package com.jalterel.catdrive.utils;

public class AppRouter {

    public static final String SelectUpDirActivity = "/app/SelectUpDirActivity";
    public static final String CatAllFileUploadActivity = "/app/CatAllFileUploadActivity";
}
