/*
 * Stores AppUpdateMessage and CatUpdateMessage objects through SPUtils and decides whether a newly
 * offered version should be shown. The put and get pairs write and read these objects under fixed
 * keys. The setNotUpdate methods read the stored object, clear its needUpdate flag and write it
 * back. The show checks compare the new version with the last version stored in SPUtils, part by
 * part.
 */
package com.jalterel.catdrive.util;

import com.jalterel.catdrive.core.util.Config;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.projo.eventbus.AppUpdateMessage;
import com.jalterel.catdrive.projo.eventbus.CatUpdateMessage;
import com.jalterel.catdrive.utils.SPUtils;

import java.io.IOException;

public class UpdateUtils {

    public final static int FOUND_NEWVERSION = 1;
    public final static int DOWNLOAD_NEWVERSION = 2;
    public final static int NORMAL = 3;
    public final static int DOWNLOAD_NEWVERSION_SUCCESS = 4;
    public final static int INSTALL_ROM = 5;
    public final static int INSTALL_ROM_SUCCESS = 6;

    /**
     * The two private keys hold the stored message objects; the public LAST_ keys hold the last
     * version strings that the show checks read.
     */
    private static final String APP_UPDATE = "appupdate";
    private static final String CAT_UPDATE = "catupdate";
    public static final String LAST_APPVERSION = "lastappversion";
    public static final String LAST_ROOMVERSION = "lastroomversion";

    public static void putAppUpdatemessage(AppUpdateMessage appUpdateMessage) {
        try {
            SPUtils.put(APP_UPDATE, appUpdateMessage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static AppUpdateMessage getAppUpdateMessage() {
        try {
            // An IOException or ClassNotFoundException while reading is printed and becomes a null
            // return, so callers must handle null.
            AppUpdateMessage appUpdateMessage = (AppUpdateMessage) SPUtils.get(APP_UPDATE);
            return appUpdateMessage;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void putCatUpdatemessage(CatUpdateMessage catUpdateMessage) {
        try {
            SPUtils.put(CAT_UPDATE, catUpdateMessage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static CatUpdateMessage getCatUpdateMessage() {
        try {
            CatUpdateMessage catUpdateMessage = (CatUpdateMessage) SPUtils.get(CAT_UPDATE);
            return catUpdateMessage;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public  static void setAppNotUpdate() {
        // When nothing could be loaded, a fresh message is created, so the flag is cleared and
        // written either way; a failed write is only printed.
        AppUpdateMessage appUpdateMessage = UpdateUtils.getAppUpdateMessage();
        if (appUpdateMessage == null) {
            appUpdateMessage = new AppUpdateMessage();
        }
        appUpdateMessage.setNeedUpdate(false);
        UpdateUtils.putAppUpdatemessage(appUpdateMessage);
    }

    public  static void setCatNotUpdate() {
        CatUpdateMessage catUpdateMessage1 = UpdateUtils.getCatUpdateMessage();
        if (catUpdateMessage1 == null) {
            catUpdateMessage1 = new CatUpdateMessage();
        }
        catUpdateMessage1.setNeedUpdate(false);
        UpdateUtils.putCatUpdatemessage(catUpdateMessage1);
    }

    public static boolean AppUpdateShow(String newversion) {
        // With no stored version, the default "0.0.0" makes any version with a non-zero part count
        // as new, e.g. "0.0.1".
        String lastversion = SPUtils.getString(LAST_APPVERSION, "0.0.0");
        LogUtils.LogE("lastversion:" + lastversion + "---newappversion:" + newversion);
        try {
            // Versions are compared part by part as numbers, so "2.0.0" is newer than "1.10.0".
            if (compareVersion(newversion, lastversion) > 0) {
                return true;
            }
        } catch (NumberFormatException e) {
            // A part that is not a number, or an empty part as in "1..2", makes the check return
            // false instead of throwing.
            e.printStackTrace();
        }
        return false;
    }

    public static boolean RoomUpdateShow(String newversion) {
        String defualtlastversion = "0.0.0";
        if (Config.sIsTestNetworkEnv || Config.sIsDevNetworkEnv) {
            // Missing parts count as 0 in compareVersion, so this four-part default compares equal
            // to "0.0.0".
            defualtlastversion = "0.0.0.0000";
        }
        String lastversion = SPUtils.getString(LAST_ROOMVERSION, defualtlastversion);
        LogUtils.LogE("lastversion:" + lastversion + "---newcatversion:" + newversion);
        try {
            if (compareVersion(newversion, lastversion) > 0) {
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i]) : 0;
            long q = i < y.length ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }
}
