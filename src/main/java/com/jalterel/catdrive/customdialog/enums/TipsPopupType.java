/*
 * Two popup kinds, delete and edit, with no fields or behaviour.
 */
package com.jalterel.catdrive.customdialog.enums;

public enum TipsPopupType {
    delete,
    edit,
}
