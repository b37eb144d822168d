/*
 * Turns Chinese text into plain ASCII pinyin with ICU. getSurnameFirstLetter builds on ccs2Pinyin,
 * whose transliterator is created once and then reused.
 */
package com.jalterel.catdrive.utils;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 汉字转拼音（系统 ICU 的 Han-Latin 转换，Android 7.0 以下原样返回）
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    /**
     * 汉字转成拼音并去掉空格，例如 "猫盘abc" 得到 "maopanabc"
     */
    public static String ccs2Pinyin(String chs) {
        if (TextUtils.isEmpty(chs) || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // null comes back as an empty string, and below Android 7.0 the text is returned
            // unchanged, so callers get Chinese characters there.
            return chs == null ? "" : chs;
        }
        if (transliterator == null) {
            // Han-Latin gives pinyin with tone marks and spaces between syllables, and Latin-ASCII
            // then strips the marks.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(chs).replace(" ", "");
    }

    /**
     * 第一个字的拼音首字母（大写），例如 "张三" 得到 "Z"
     */
    public static String getSurnameFirstLetter(String chines) {
        String pinyin = ccs2Pinyin(chines);
        if (TextUtils.isEmpty(pinyin)) {
            return "";
        }
        // On older systems this is the first character itself; 张 stays 张, because upper-casing
        // leaves it unchanged.
        return pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    /**
     * 是否以英文字母开头
     */
    public static boolean isEnglish(String text) {
        return text != null && text.matches("^[a-zA-Z].*");
    }
}
