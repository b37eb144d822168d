/*
 * Pairs a file extension string with its UtilsEnum.UEFileType.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.core.util.filetype.UtilsEnum;

public class SelectFileBean {
    private String typeStr;
    private UtilsEnum.UEFileType type;

    public SelectFileBean(String typeStr, UtilsEnum.UEFileType type) {
        this.typeStr = typeStr;
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getExterTypeStr() {
        // Prefixes a dot to the stored extension, so jpg becomes .jpg; a null typeStr yields the
        // text .null.
        return "."+typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public UtilsEnum.UEFileType getType() {
        return type;
    }

    public void setType(UtilsEnum.UEFileType type) {
        this.type = type;
    }
}
