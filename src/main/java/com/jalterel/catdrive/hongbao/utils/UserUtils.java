/*
 * Thin static pass-through to SPUtils, so the red-packet code reads and writes its account values
 * in one place; it adds no keys or defaults of its own.
 */
package com.jalterel.catdrive.hongbao.utils;

import com.jalterel.catdrive.utils.SPUtils;

/**
 * The red-packet account (session token "GoldSessiopn", "GoldUserPhone", "GoldUserName",
 * "GoldHeader" and the like), kept in the app settings.
 */
public class UserUtils {

    public static String getString(String key, String defValue) {
        return SPUtils.getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        SPUtils.saveString(key, value);
    }
}
