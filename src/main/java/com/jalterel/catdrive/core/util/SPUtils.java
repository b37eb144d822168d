/*
 * Reads and writes key-value settings in two private SharedPreferences files: CONFIG_APP, opened
 * afresh on every *_APP call, and CONFIG, opened once and cached in a static field by every other
 * method. Each write calls commit(), so it is written synchronously on the calling thread.
 * Serializable objects are stored in CONFIG as Base64 text of their Java serialization, and string
 * lists as one comma-joined string, both through saveString and getString. All access depends on
 * BaseApplication.getInstance() already returning the application.
 */
package com.jalterel.catdrive.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.jalterel.catdrive.core.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SPUtils {

    /**
     * Holds the CONFIG file once any CONFIG method has run; each such method opens it lazily while
     * it is still null.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Both names are public and not final; reassigning CONFIG after the cache is filled has no
     * effect, while CONFIG_APP is read again on every call.
     */
    public static String CONFIG = "share_data";
    public static String CONFIG_APP = "guide_data";

    public static void saveBoolean_APP(String key, boolean value) {
        BaseApplication.getInstance().getSharedPreferences(CONFIG_APP, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .commit();
    }


    /**
     * A missing key reads as true.
     */
    public static boolean getBoolean_APP(String key) {
        return getBoolean_APP(key, true);
    }

    public static boolean getBoolean_APP(String key, boolean defalut) {
        return BaseApplication.getInstance().getSharedPreferences(CONFIG_APP, Context.MODE_PRIVATE).getBoolean(key, defalut);
    }


    public static void saveString_APP(String key, String value) {
        BaseApplication.getInstance().getSharedPreferences(CONFIG_APP, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString_APP(String key) {
        return getString_APP(key, "");
    }

    public static String getString_APP(String key, String defalut) {
        return BaseApplication.getInstance().getSharedPreferences(CONFIG_APP, Context.MODE_PRIVATE).getString(key, defalut);
    }


    public static void removeString_APP(String key) {
        BaseApplication.getInstance().getSharedPreferences(CONFIG_APP, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * The lazy initialization is not synchronized, but Context.getSharedPreferences returns the
     * same instance for the same name within a process, so concurrent first calls end up with the
     * same object.
     */
    public static void saveString(String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static String getString(String key, String defalut) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, defalut);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static void saveBoolean(String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defalut) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, defalut);
    }

    public static boolean containsKey(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.contains(key);
    }

    /**
     * Clears only the CONFIG file; values written by the *_APP methods remain.
     */
    public static void removeAll() {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().clear().commit();
    }

    public static void removeKey(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().remove(key).commit();
    }

    public static void saveInt(String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static void saveLong(String key, long value) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defalut) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, defalut);
    }

    public static int getInt(String key, int defalut) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, defalut);
    }

    /**
     * Failures during serialization are passed to printStackTrace and the previous stored value stays
     * unchanged.
     */
    public static <T extends Serializable> void putObject(String key, T value) {
        try {
            put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast is unchecked, so a stored object of another type is not caught here and fails with
     * ClassCastException where the caller assigns it. Returns null for a missing key and for any
     * read failure.
     */
    public static <T extends Serializable> T getObject(String key) {
        T t = null;
        try {
            return (T) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Example: [a, b, c] is stored as "a,b,c". An element containing a comma reads back as several
     * elements, an empty list stores an empty string, and a null list throws.
     */
    public static void putListString(String key, List<String> list) {
        StringBuilder value = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            value.append(list.get(i));
            if (i < size - 1) {
                value.append(",");
            }
        }
        saveString(key, value.toString());
    }

    /**
     * A stored value comes back as a fixed-size Arrays.asList view, so add and remove throw; only
     * the empty case returns a modifiable ArrayList. split also drops trailing empty strings, so
     * "a,," reads back as [a].
     */
    public static List<String> getListString(String key) {
        List<String> list = new ArrayList<>();
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return Arrays.asList(value.split(","));
        }
        return list;
    }

    /**
     * 存储对象
     */
    public static void put(String key, Object obj) throws IOException {
        // A null value is ignored and leaves any value already stored under the key in place.
        if (obj == null) {
            return;
        }
        // 1. 序列化对象
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        try {
            // If writeObject fails, nothing is saved and the key keeps its previous value.
            objectOutputStream.writeObject(obj);
        } catch (Exception e) {
            Log.e("存储对象出错", e.getMessage());
            return;
        }
        // Base64 DEFAULT inserts line breaks into long output; get decodes with the same flag, so
        // the two must stay in step.
        String objStr = new String(Base64.encode(byteArrayOutputStream.toByteArray(),
                Base64.DEFAULT));
        byteArrayOutputStream.close();
        objectOutputStream.close();
        //保存
        saveString(key, objStr);
    }

    /**
     * 读取对象
     */
    public static Object get(String key) throws IOException, ClassNotFoundException {
        // Reads from the CONFIG file only; a missing or empty entry yields null without
        // deserializing.
        String objStr = getString(key);
        if (TextUtils.isEmpty(objStr)) {
            return null;
        }
        byte[] buffer = Base64.decode(objStr.getBytes(), Base64.DEFAULT);
        // 一样，通过特定的类去读取数据
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                buffer);
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        // Throws if the bytes are not valid serialized data or the class is missing or no longer
        // matches its serialized form; getObject catches that and returns null.
        Object obj = objectInputStream.readObject();
        byteArrayInputStream.close();
        objectInputStream.close();
        return obj;
    }

    private static final String PLAY_MODE = "playmode";

    public static void savePlaymode(int playmode) {
        saveInt(PLAY_MODE, playmode);
    }

    /**
     * Returns 0 when no play mode has been saved.
     */
    public static int getPlayMode() {
        return getInt(PLAY_MODE, 0);
    }


    private static final String APP_UPDATE = "appupdate";

    /**
     * Same effect as removeKey: removes the key from the CONFIG file.
     */
    public static void clearStringKey(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().remove(key).commit();
    }
}
