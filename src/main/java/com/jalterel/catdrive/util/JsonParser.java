/*
 * Thin Gson wrappers that turn objects to and from JSON. On any failure they print the stack trace
 * and throw a new Exception with no message or cause, so callers learn only that conversion
 * failed, not why.
 */
package com.jalterel.catdrive.util;

import com.google.gson.Gson;
import com.jalterel.catdrive.core.util.LogUtils;

public class JsonParser {


    public static <T> T getJson(Class<T> classBean, String jsonValue) throws Exception {
        try {
            return new Gson().fromJson(jsonValue, classBean);
        } catch (Exception pE) {
            LogUtils.LogE("JsonUtil解析失败："+pE.getLocalizedMessage());
            pE.printStackTrace();
        }
        throw new Exception();
    }

    public static <T> String getString(T t1) throws Exception {
        try {
            Gson gson = new Gson();
            return gson.toJson(t1);
        } catch (Exception pE) {
            pE.printStackTrace();
        }

        throw new Exception();
    }

}
