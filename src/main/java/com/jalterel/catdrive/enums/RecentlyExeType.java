/*
 * Maps a string key, upload or look, to a recent-activity action with an id and a description. A
 * map filled from values() at class load backs fromType, which returns TYPE_LOOK for an unknown or
 * null key.
 */
package com.jalterel.catdrive.enums;

import java.util.HashMap;
import java.util.Map;

public enum  RecentlyExeType {
    TYPE_UPLOAD(0,"upload","上传"),
    TYPE_LOOK(1,"look","查看");



    private static final Map<String, RecentlyExeType> content2DeptType = new HashMap<String, RecentlyExeType>();

    static {
        RecentlyExeType[] depts = values();
        for (RecentlyExeType dept : depts) {
            content2DeptType.put(dept.getType(), dept);
        }
    }

    public static RecentlyExeType fromType(String contentId) {
        // For example, fromType("upload") gives TYPE_UPLOAD and fromType("edit") gives TYPE_LOOK.
        return content2DeptType.get(contentId) == null ? RecentlyExeType.TYPE_LOOK :content2DeptType.get(contentId);
    }

    private int id;
    private String type;
    private String desc;

    RecentlyExeType(int id, String type, String desc) {
        this.id = id;
        this.type = type;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
