/*
 * Sets three build-wide environment flags from whether marker files exist under external storage,
 * and reads a custom URL from one of them. init must run before the flags are read; until then all
 * three stay false and getDefinedUrl returns an empty string. CommonKey's URL methods read these
 * flags.
 */
package com.jalterel.catdrive.core.util;

import android.os.Environment;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class Config {
    //当前构建是否是测试服网络环境
    public static boolean sIsTestNetworkEnv = false;
    //当前构建是否是开发服网络环境
    public static boolean sIsDevNetworkEnv = false;
    //当前构建是否开启定义域名
    public static boolean sIsDefined = false;
    /**
     * Paths relative to the external storage root; only the last one is ever read for content.
     */
    private static final String TEST_ENV_CFG = "com.heiluo.catdrive/cfg/test_env/enable";
    private static final String DEV_ENV_CFG = "com.heiluo.catdrive/cfg/dev_env/enable";
    private static final String DEFINED = "com.heiluo.catdrive/cfg/defined/ddd.conf";


    /**
     * 根据外部存储中的配置文件初始化网络环境标识
     **/
    public static void init() {
        File testEnvFile = new File(Environment.getExternalStorageDirectory(), TEST_ENV_CFG);
        File devEnvFile = new File(Environment.getExternalStorageDirectory(), DEV_ENV_CFG);
        File defind = new File(Environment.getExternalStorageDirectory(), DEFINED);
        // Only existence is checked; the marker files' contents are ignored here.
        sIsTestNetworkEnv = testEnvFile.exists();
        sIsDevNetworkEnv = devEnvFile.exists();
        sIsDefined = defind.exists();
    }

    public static String getDefinedUrl() {
        String mclName = "";
        // Reads the first line only. Any exception gives an empty string, while a file with no
        // lines makes readLine return null.
        if (sIsDefined) {
            try {
                File file = new File(Environment.getExternalStorageDirectory(), DEFINED);
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                mclName = bufferedReader.readLine();
                bufferedReader.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                mclName = "";
            }
        }
        return mclName;
    }

    /**
     * 默认每行列数
     */
    public static final int PHOTO_COLOUMS = 4;

    public static final String LOADPICERROR_MSG = "Request failed with code: %d";

}
