/*
 * Plain constants naming dialog kinds; the enum holds no data or behaviour.
 */
package com.jalterel.catdrive.enums;

public enum DialogType {
    share,
    shared,
    deleteFile,
    delete,
    deleteRecord,
    more,//显示底部dialog
    download,
    jumpToFile,
    rename,
    collect,//跳到收藏
    baiduDisk,
    move
}
