/*
 * Maps a string key to one of seven recent-item categories, each with a numeric id and a
 * description. fromType reads a map built from values() at class load and falls back to TYPE_DOC
 * for any key not found, including null.
 */
package com.jalterel.catdrive.enums;

import java.util.HashMap;
import java.util.Map;

public enum  RecentlyType {
    TYPE_ICON(-1,"icon","图标"),
    TYPE_TIME_DAY(1,"timeday","每天"),
    TYPE_TIME_LINE(2,"timeline","时间"),
    TYPE_PIC(3,"pic","图片"),
    TYPE_VIDEO(4,"video","视频"),
    /**
     * TYPE_MUSIC is keyed by "audio", not "music", so fromType("music") gives TYPE_DOC.
     */
    TYPE_MUSIC(5,"audio","音乐"),
    TYPE_DOC(6,"doc","文档");


    private static final Map<String, RecentlyType> content2DeptType = new HashMap<String, RecentlyType>();

    static {
        RecentlyType[] depts = values();
        for (RecentlyType dept : depts) {
            content2DeptType.put(dept.getType(), dept);
        }
    }

    public static RecentlyType fromType(String contentId) {
        return content2DeptType.get(contentId) == null ? RecentlyType.TYPE_DOC :content2DeptType.get(contentId);
    }

    private int id;
    private String type;
    private String desc;

    RecentlyType(int id, String type, String desc) {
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
