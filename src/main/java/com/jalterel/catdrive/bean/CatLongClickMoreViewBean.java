/*
 * Holds one selectable entry: an icon resource id, a content id, a DialogType and an enabled flag.
 * The constructor sets the first three, and the enabled flag changes only through setEnable.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.enums.DialogType;

public class CatLongClickMoreViewBean {
    private int iconId;
    private int contentId;
    private DialogType dialogType;
    /**
     * Starts true because the constructor never sets it, so an entry stays enabled until
     * setEnable(false) is called.
     */
    private boolean enable=true;

    public CatLongClickMoreViewBean(int iconId, int contentId, DialogType dialogType) {
        this.iconId = iconId;
        this.contentId = contentId;
        this.dialogType = dialogType;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public DialogType getDialogType() {
        return dialogType;
    }

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
