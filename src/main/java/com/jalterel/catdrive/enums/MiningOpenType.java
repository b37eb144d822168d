/*
 * Maps a string type key to one of five opening states, each with a numeric id and a description.
 * fromType looks the key up in a map built from values() at class load and returns JD for any
 * unknown or null key.
 */
package com.jalterel.catdrive.enums;

import java.util.HashMap;
import java.util.Map;

public enum  MiningOpenType {
    /**
     * OPEN uses id -1 and the others 1 to 4, so ids are not ordinal positions.
     */
    OPEN(-1,"open","已开通猫盘"),
    VALID(1,"valid","猫盘已通过M码开通 "),
    PAY(2,"pay","进入支付界面"),
    JD(3,"jd","跳到京东url购买页面 默认页面"),
    PAY_JD(4,"pay_jd","进入京东猫盘支付界面");



    private static final Map<String, MiningOpenType> content2DeptType = new HashMap<String, MiningOpenType>();

    static {
        MiningOpenType[] depts = values();
        for (MiningOpenType dept : depts) {
            content2DeptType.put(dept.getType(), dept);
        }
    }

    public static MiningOpenType fromType(String contentId) {
        return content2DeptType.get(contentId) == null ? MiningOpenType.JD :content2DeptType.get(contentId);
    }

    private int id;
    private String type;
    private String desc;

    MiningOpenType(int id, String type, String desc) {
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
