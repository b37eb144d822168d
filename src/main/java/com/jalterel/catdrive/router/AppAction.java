/*
 * Holds the router path for the web view screen, under /AppAction/.
 */
package com.jalterel.catdrive.router;

public class AppAction {
    private static final String APP = "/AppAction/";
    public static final String APP_WEBVIEW_ACTIVITY = APP + "WebViewActivity";
}
