/*
 * Static helpers for network state on Android: opening a system settings screen, checking the
 * Wi‑Fi radio and the active connection type, testing reachability with a shell ping, and reading
 * or setting mobile data through reflective calls on ConnectivityManager. isWifiAvailable combines
 * the radio check with the ping. Exceptions from the reflective calls are caught, so they end in
 * false or a printed stack trace rather than reaching the caller.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.jalterel.catdrive.core.util.LogUtils;

import java.lang.reflect.Method;

public class NetworkUtils {
    private NetworkUtils() {
        // Throwing here also stops instantiation through reflection, which can get past the
        // private modifier.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void openWirelessSettings(Context context) {
        // API levels 11 and up open the wireless settings screen, and older ones fall back to the
        // general settings screen. FLAG_ACTIVITY_NEW_TASK is needed because the context may not be
        // an Activity.
        if (Build.VERSION.SDK_INT > 10) {
            context.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            context.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 获取wifi是否打开
     *
     * @param context
     * @return
     */
    public static boolean getWifiEnabled(Context context) {
        // A null context gives false instead of failing.
        if (context == null) {
            return false;
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    /**
     * 判断当前网络是否为wifi
     *
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each check short-circuits the next, so no service or no active network gives false
        // before getType is read.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().getType()
                == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiAvailable(Context context) {
        // Because && short-circuits, the ping runs only when the Wi‑Fi radio is on.
        return getWifiEnabled(context) && isAvailableByPing();
    }

    /**
     * 判断有无网络
     */
    public static boolean isAvailableByPing() {
        // -c 是ping的次数，-w 以秒为单位指定超时时间
        String ip = "223.5.5.5";
        String pingCmd = "ping -c 1 -w 1 " + ip;//一次，等待最长1s
        ShellUtils.CommandResult commandResult = ShellUtils.execCmd(pingCmd, false);
        // Only a result of exactly 0 counts as connected, and any other value means no connection.
        boolean isConnect = commandResult.result == 0;
        // Both outputs are logged at error level whether the ping succeeded or not.
        if (commandResult.errorMsg != null) {
            LogUtils.LogE("errorMsg:" + commandResult.errorMsg);
        }
        if (commandResult.successMsg != null) {
            LogUtils.LogE("successMsg:" + commandResult.successMsg);
        }
        return isConnect;
    }

    /**
     * The lookup is for getMobileDataEnabled with no parameters when arg is null, or with arg's
     * own array class otherwise, and arg is passed to invoke. Any exception leaves false, such as
     * a missing method or a result that is not a boolean.
     */
    public static boolean getMobileDataState(Context context, Object[] arg) {
        boolean isEnable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            Method method = cm.getClass().getMethod("getMobileDataEnabled",
                    (arg == null ? null : new Class[]{arg.getClass()}));

            isEnable = (boolean) method.invoke(cm, arg);
        } catch (Exception e) {

        }
        return isEnable;
    }

    public static void setMobileData(Context pContext, boolean pBoolean) {

        try {

            ConnectivityManager cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // This is a hidden method reached by reflection; if it is missing or refused, the
            // exception's stack trace is only printed.
            Method setMobileDataEnabledMethod = cm.getClass().getMethod(
                    "setMobileDataEnabled", new Class[]{boolean.class});

            setMobileDataEnabledMethod.invoke(cm, pBoolean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
