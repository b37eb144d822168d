/*
 * Button callbacks; onSure takes a string, which FormatHdDialog passes empty.
 */
package com.jalterel.catdrive.customdialog;

public interface OnDialogClick {
    public void oncancel();
    public void onSure(String password);
}
