/*
 * Wraps two SharedPreferences files for the app. Methods with _APP or Guide in their names open
 * the CONFIG_APP file through MyApplication on every call. All other methods use the CONFIG file
 * held in the static sharedPreferences, which each of them creates on first need. Every write goes
 * through commit(), so it is stored before the method returns. Serializable objects are kept in
 * CONFIG as Base64 text of their Java serialization, and string lists as one comma-joined string.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.core.util.LogUtils;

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
    private static final String APP_UPDATE = "appupdate";
    /**
     * This name is read only when sharedPreferences is first created, so assigning a new value
     * after that has no effect on the cached file.
     */
    public static String CONFIG = "share_data";
    /**
     * This is looked up again on every _APP and Guide call, so a new value takes effect on the
     * next call.
     */
    public static String CONFIG_APP = "guide_data";
    /**
     * This is null until the first CONFIG method runs. After that it is shared by all of them for
     * the life of the process.
     */
    private static SharedPreferences sharedPreferences;


    public static void saveBoolean_APP(String str, boolean b) {
        MyApplication.getInstance()
                .getSharedPreferences(CONFIG_APP,
                        Context.MODE_PRIVATE).edit()
                .putBoolean(str, b).commit();
    }

    public static boolean getBoolean_APP(String str) {
        // A key that was never saved reads as true.
        return getBoolean_APP(str, true);
    }

    public static boolean getBoolean_APP(String str, boolean defVal) {
        return MyApplication.getInstance().getSharedPreferences(CONFIG_APP,
                Context.MODE_PRIVATE).getBoolean(str, defVal);
    }

    /**
     * This writes the same file and keys as saveBoolean_APP, and getBooleanGuide matches
     * getBoolean_APP with a default of true, so the two pairs can read each other's values.
     */
    public static void saveBooleanGuide(String str, boolean b) {
        MyApplication.getInstance()
                .getSharedPreferences(CONFIG_APP,
                        Context.MODE_PRIVATE).edit()
                .putBoolean(str, b).commit();
    }

    public static boolean getBooleanGuide(String str) {
        return MyApplication.getInstance().getSharedPreferences(CONFIG_APP,
                Context.MODE_PRIVATE).getBoolean(str, true);
    }

    public static void saveString_APP(String key, String value) {
        MyApplication.getInstance()
                .getSharedPreferences(CONFIG_APP,
                        Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    public static void saveInt_APP(String key, int value) {
        MyApplication.getInstance()
                .getSharedPreferences(CONFIG_APP,
                        Context.MODE_PRIVATE).edit()
                .putInt(key, value).commit();
    }

    public static String getString_APP(String key) {
        // A missing key gives an empty string.
        return getString_APP(key, "");
    }

    public static String getString_APP(String key, String defValue) {
        return MyApplication.getInstance().getSharedPreferences(CONFIG_APP,
                Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static int getInt_APP(String key) {
        return getInt_APP(key, 0);
    }

    public static int getInt_APP(String key, int defValue) {
        return MyApplication.getInstance().getSharedPreferences(CONFIG_APP,
                Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void removeString_APP(String key) {
        MyApplication.getInstance().getSharedPreferences(CONFIG_APP, Context.MODE_PRIVATE).edit().remove(key).commit();
    }


    /**
     * This path gets the file from the application instance itself, while the others use
     * getApplicationContext(). Whichever method runs first sets the cache.
     */
    public static void saveString(String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, defValue);
    }

    public static String getString(String key) {
        return getString(key, "");
    }


    public static void saveBoolean(String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static boolean isLogin() {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().
                    getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        // Only the presence of the "session" key is checked, so even an empty stored value counts
        // as logged in.
        return sharedPreferences.contains("session");
    }


    public static void removeSession() {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext()
                    .getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().remove("session").commit();
    }

    public static boolean containsKey(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().
                    getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.contains(key);
    }

    public static void removeAll() {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().
                    getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        // This clears only the CONFIG file, so values stored by the _APP and Guide methods stay.
        sharedPreferences.edit().clear().commit();
    }

    public static void removeKey(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().
                    getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().remove(key).commit();
    }

    public static void saveInt(String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().
                    getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static void saveLong(String key, long value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().
                    getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putLong(key, value).commit();
    }

    public static void saveFloat(String key, float value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().
                    getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putFloat(key, value).commit();
    }

    public static float getFloat(String key, float value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().
                    getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getFloat(key, value);
    }

    public static int getInt(String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().
                    getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, value);
    }

    public static long getLong(String key, long defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().
                    getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, defValue);
    }

    /**
     * put implements Serializable
     */
    public static <T extends Serializable> void putObject(String key, T t) {
        try {
            put(key, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get Serializable
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getObject(String key) {
        // This gives null when the key is missing or reading fails. The cast is unchecked, so a
        // stored object of another type fails later with a ClassCastException where the caller
        // uses it.
        T t = null;
        try {
            t = (T) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 存储字符串列表
     */
    public static void putListString(String key, List<String> list) {
        // Items are joined with commas and no escaping. For example, ["a","b"] is stored as "a,b",
        // and an empty list is stored as "".
        int pos, size = list.size();
        StringBuilder sb = new StringBuilder();
        for (pos = 0; pos < size; pos++) {
            sb.append(list.get(pos));
            if (pos < size - 1) {
                sb.append(",");
            }
        }
        SPUtils.saveString(key, sb.toString());
    }

    public static List<String> getListString(String key) {
        List<String> anchorList = new ArrayList<>();
        String anchors = SPUtils.getString(key);
        if (!TextUtils.isEmpty(anchors)) {
            // Arrays.asList returns a fixed-size list, so add and remove throw on it. split also
            // drops trailing empty items, so ["a",""] saved as "a," reads back as ["a"]. A missing
            // or empty value gives a new, growable ArrayList.
            anchorList = Arrays.asList(anchors.split(","));
        }
        return anchorList;
    }

    /**
     * 存储对象信息
     */
    public static void put(String key, Object object) throws IOException {
        // A null object stores nothing and leaves any earlier value under the key in place.
        if (object == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        try {
            // If writeObject throws, the error is only logged, and whatever bytes reached the
            // buffer are still encoded and saved.
            oos.writeObject(object);
        } catch (Exception e) {
            LogUtils.LogE("存储对象出错", e);
        }
        // Base64.DEFAULT inserts line breaks. Base64.decode in get accepts them, so the text
        // round-trips.
        String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        baos.close();
        oos.close();
        saveString(key, objectVal);
    }

    /**
     * 获取对象，返回值需要强制转类型
     */
    public static Object get(String key) throws IOException, ClassNotFoundException {
        // This reads from the CONFIG file, where put stores objects through saveString.
        String wordBase64 = getString(key);
        if (TextUtils.isEmpty(wordBase64)) { // 不存在数据
            return null;
        }
        // 将base64格式字符串还原成byte数组
        byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // This throws ClassNotFoundException, or an IOException such as InvalidClassException,
        // when the stored class is absent or no longer compatible with the saved bytes.
        Object obj = ois.readObject();
        bais.close();
        ois.close();
        return obj;
    }

    /**
     * The play mode is kept in the CONFIG file under this key.
     */
    private static final String PLAY_MODE = "playmode";

    /**
     * 保存播放模式
     *
     * @param mode
     */
    public static void savePlaymode(int mode) {
        saveInt(PLAY_MODE, mode);
    }

    /**
     * 得到播放模式
     *
     * @return
     */
    public static int getPlayMode() {
        // When no mode has been saved, the result is 0.
        return getInt(PLAY_MODE, 0);
    }

    /**
     * This does the same as removeKey: it removes one key from the CONFIG file, whatever type its
     * value has.
     */
    public static void clearStringKey(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.getInstance().getApplicationContext().
                    getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().remove(key).commit();
    }

}
