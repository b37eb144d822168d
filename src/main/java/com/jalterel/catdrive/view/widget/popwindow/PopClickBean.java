/*
 * Plain holder for one menu entry. Name, type and enabled flag are fixed at construction; etc is
 * the only field that changes. etc stays null until setEtc is called, so a handler must allow for
 * a missing value.
 */
package com.jalterel.catdrive.view.widget.popwindow;

/**
 * One entry of a popup or sheet: its label, the action it stands for and whether it can be
 * tapped. etc carries extra text for the action, such as the new name typed for a rename.
 */
public class PopClickBean {
    private String name;
    private PopClickType popClickType;
    private boolean enable;
    private String etc;

    public PopClickBean(String name, PopClickType popClickType, boolean enable) {
        this.name = name;
        this.popClickType = popClickType;
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public PopClickType getPopClickType() {
        return popClickType;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getEtc() {
        return etc;
    }

    public void setEtc(String etc) {
        this.etc = etc;
    }
}
