/*
 * Mutable static connection settings; ApiModule and HttpManager read centerUrl as the base URL.
 */
package com.jalterel.catdrive.core.http;

public class Api {
    public static String centerUrl = "https://center.example/";
    public static String serverUrl = "";
    public static String userUrl = "";
    public static String session = "";
    public static String sn = "";
    public static String deviceId = "";
}
