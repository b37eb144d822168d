/*
 * Holds both parts as given and has no setters, so a value cannot change after it is built.
 */
package com.jalterel.catdrive.core.bean;

/**
 * A size as shown: the number and its unit, e.g. "1.5" and "GB".
 */
public class FormatSizeBean {
    private String size;
    private String unit;

    public FormatSizeBean(String size, String unit) {
        this.size = size;
        this.unit = unit;
    }

    public String getSize() {
        return size;
    }

    public String getUnit() {
        return unit;
    }
}
