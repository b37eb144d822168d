/*
 * isBlank ignores surrounding whitespace and isEmpty does not, so " " is blank but not empty,
 * while the text "null" counts as empty.
 */
package com.jalterel.catdrive.utils;

/**
 * 字符串判空
 */
public class StringUtils {

    /**
     * null 或去掉首尾空白后为空
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * null、空字符串或字符串 "null"；其它对象按 toString() 判断
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        String str = object.toString();
        return str.length() == 0 || "null".equals(str);
    }
}
