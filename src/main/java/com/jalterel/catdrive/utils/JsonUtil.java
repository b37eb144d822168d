/*
 * Converts between JSON strings and objects with a new Gson instance on every call, so no Gson
 * state is shared between calls.
 */
package com.jalterel.catdrive.utils;

import com.google.gson.Gson;

/**
 * Gson 的 JSON 与对象互转
 */
public class JsonUtil {

    /**
     * JSON 转成 clazz 的对象；json 为空时返回 null，格式不对时抛出 JsonSyntaxException
     */
    public static <T> T getJson(Class<T> clazz, String json) {
        return new Gson().fromJson(json, clazz);
    }

    /**
     * 对象（如 List）转成 JSON
     */
    public static String getString(Object object) {
        return new Gson().toJson(object);
    }
}
