/*
 * Holds server addresses, a log switch and the two network-environment flags. init sets each flag
 * only by whether its marker path exists under external storage, and CommonKey's URL-key methods
 * read those flags, so init must run first.
 */
package com.jalterel.catdrive.config;

import android.os.Environment;
import android.util.Log;

import com.jalterel.catdrive.utils.FileManager;

import java.io.File;

public class Config {
    /**
     * 控制打印日志
     */
    public static final boolean DEBUG = true;

    public final static String SESSION = FileManager.session;

    //服务端地址
    public static String URL = "http://api-main.example/";
    public static final String URL2 = "http://www.server-two.example/";
    public static final String URL_USER_PHOTO = URL2 + "oneapi/user/avatar";
    public static final String URL2_USER = FileManager.serverUrl + "/oneapi/user";

    /**
     * These three are computed once from URL when the class loads, so assigning a new value to URL
     * later leaves them pointing at the old address.
     */
    public static final String URLFILE = URL + "oneapi/file";
    public static final String URLUSER = URL + "oneapi/user";
    public static final String URLSYS = URL + "oneapi/sys";

    public final static String URL_UPLOAD = FileManager.upLoadUrl;

    /**
     * 测试环境运行开关,当测试目录存在时生效
     */
    public static boolean sIsTestNetworkEnv = false;

    /**
     * 研发环境运行开关,当研发目录存在时生效
     */
    public static boolean sIsDevNetworkEnv = false;

    private static final String TEST_ENV_CFG = "com.heiluo.catdrive/cfg/test_env/enable";
    private static final String DEV_ENV_CFG = "com.heiluo.catdrive/cfg/dev_env/enable";

    /**
     * Only file existence matters, not content; if both markers exist, both flags become true and
     * CommonKey then picks the test keys.
     */
    public static void init() {
        File testArgFile = new File(Environment.getExternalStorageDirectory(), TEST_ENV_CFG);
        File devArgFile = new File(Environment.getExternalStorageDirectory(), DEV_ENV_CFG);
        sIsTestNetworkEnv = testArgFile.exists();
        sIsDevNetworkEnv = devArgFile.exists();

        Log.e("------Cfg------", "test_env:" + sIsTestNetworkEnv);
        Log.e("------Cfg------", "dev_env:" + sIsDevNetworkEnv);
    }
}
