/*
 * Builds the bodies of the Baidu requests. The drive's binding methods take a Gson-serialized JSON
 * object holding method, session and params. The transfer requests take URL form fields, and their
 * JSON or text values pass through encode. encode returns the raw value only when UTF-8 is
 * unsupported, which the Java platform rules out.
 */
package com.jalterel.catdrive.baidu.util;

import com.google.gson.Gson;
import com.jalterel.catdrive.baidu.bean.BaiduFileBean;
import com.jalterel.catdrive.baidu.bean.CatFileUploadBean;
import com.jalterel.catdrive.utils.FileManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request bodies: JSON for the drive's binding methods, form fields for Baidu.
 */
public class BaiduParamUtil {

    /**
     * Asks the drive for its Baidu binding; the sn is added by NetUtil.post.
     */
    public static String baiduBindInfoParam() {
        // params is an empty map, so the body becomes
        // {"method":"baidu_bindinfo","session":…,"params":{}}, with key order left to the HashMap.
        Map<String, Object> param = new HashMap<>();
        param.put("method", "baidu_bindinfo");
        param.put("session", FileManager.getSession());
        param.put("params", new HashMap<>());
        return new Gson().toJson(param);
    }

    /**
     * Hands the drive a new Baidu token; sent without NetUtil, so it carries the sn itself.
     */
    public static String baiduBindParam(String access_token, String refresh_token) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("refresh_token", refresh_token);
        Map<String, Object> param = new HashMap<>();
        param.put("method", "baidu_bind");
        param.put("session", FileManager.getSession());
        param.put("sn", FileManager.getCatSn());
        param.put("params", params);
        return new Gson().toJson(param);
    }

    /**
     * Drive files to copy to Baidu, as list=[{"path":…,"size":…}].
     */
    public static String catDriveFileUpload2BaiduParam(List<CatFileUploadBean> list) {
        // Gson turns the list into [{"path":…,"size":…}]. URL-encoding it keeps brackets, quotes,
        // colons and spaces intact inside a form field; a space becomes +.
        return "list=" + encode(new Gson().toJson(list));
    }

    /**
     * Baidu files to copy into todir on the drive, as list=[{"fs_id":…,"path":…,"size":…}].
     */
    public static String baiduFileDownload2CatParam(List<BaiduFileBean> list, String todir) {
        // Only fs_id, path and size are copied from each bean, so selected, the thumbnails and the
        // other listing fields are not sent.
        List<Map<String, Object>> files = new ArrayList<>();
        for (BaiduFileBean bean : list) {
            Map<String, Object> file = new HashMap<>();
            file.put("fs_id", bean.getFs_id());
            file.put("path", bean.getPath());
            file.put("size", bean.getSize());
            files.add(file);
        }
        // list and todir are encoded separately, so an & or = inside a path cannot split the form.
        // URLEncoder throws on a null todir.
        return "list=" + encode(new Gson().toJson(files)) + "&todir=" + encode(todir);
    }

    /**
     * task_type 1 upload, 2 download; task_ids empty applies the action to every task of status.
     */
    public static String operateBatchTaskParam(int task_type, int action, int status, String task_ids) {
        // For example (1, 2, 3, "a,b") gives task_type=1&action=2&status=3&task_ids=a%2Cb.
        // task_ids must not be null, because URLEncoder throws on null.
        return String.format("task_type=%d&action=%d&status=%d&task_ids=%s", task_type, action, status, encode(task_ids));
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
