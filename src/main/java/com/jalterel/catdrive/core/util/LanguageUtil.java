/*
 * Picks the app's display locale from a saved language setting and applies it. attachBaseContext
 * branches on API level: from 24 up it returns a new context built with the chosen locale, and
 * below 24 it rewrites the application's Resources in place with settLanguage and returns the same
 * context. getSettinLocal decides the locale for both paths from the value SPUtils returns under
 * APP_LANGUAGE.
 */
package com.jalterel.catdrive.core.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.core.base.BaseApplication;

import java.util.Locale;

public class LanguageUtil {

    public static final String APP_LANGUAGE = "applanguage";

    /**
     * Callers must use the returned context, because on API 24 and above the locale exists only in
     * that new context, not in ctx.
     */
    public static Context attachBaseContext(Context ctx ) {
        if (Build.VERSION.SDK_INT >= 24) {
            return createConfigurationResources(ctx);
        }else {
            settLanguage();
            return ctx;
        }
    }

    /****
     *
     * 动态修改app语言
     *
     */
    public static void settLanguage() {
        Log.d("language", "设置的语言："+SPUtils.getString_APP(APP_LANGUAGE));
        Resources resources = BaseApplication.getInstance().getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Locale locale = getSettinLocal();
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        // This updates the application-wide Resources object, so the locale reaches code that
        // reads strings through these Resources, not only the caller's context.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigurationResources(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(getSettinLocal());
        // The original context keeps its own resources; only the returned context carries the
        // locale.
        return context.createConfigurationContext(configuration);
    }

    /****
     *
     * 获取设置的语言，未设置时按系统语言取中文或英文
     */
    public static Locale getSettinLocal() {
        String language = SPUtils.getString_APP(APP_LANGUAGE);
        Resources resources = BaseApplication.getInstance().getResources();
        // Starting value, kept when the setting is neither "zh_simple", "en" nor empty, so for
        // example "fr" leaves the current resources locale unchanged.
        Locale locale = resources.getConfiguration().locale;
        if (TextUtils.equals(language, "zh_simple")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (TextUtils.equals(language, "en")) {
            locale = Locale.ENGLISH;
        } else if ((TextUtils.isEmpty(language))) {
            if(Build.VERSION.SDK_INT >= 24){
                locale = resources.getConfiguration().getLocales().get(0);
            }else {
                locale = Locale.getDefault();
            }
            // A system locale of zh_TW gives "zh_TW", which contains "zh" and becomes simplified
            // Chinese; ja_JP becomes English.
            if(locale.toString().contains("zh")){
                locale = Locale.SIMPLIFIED_CHINESE;
            }else {
                locale = Locale.ENGLISH;
            }
        }
        return locale;
    }

}
