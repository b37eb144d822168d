/*
 * Lists the seven kinds of button a popup can report as clicked.
 */
package com.jalterel.catdrive.view.widget.popwindow;

/**
 * popwindow中点击按钮类型
 */
public enum PopClickType {
    DOWNLOAD, MOVE, RENAME, OPENWITHAPP, DELETE, SHARE, GONGXIANG
}
