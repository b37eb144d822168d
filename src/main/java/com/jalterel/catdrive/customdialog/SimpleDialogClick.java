/*
 * Empty implementations of both OnDialogClick callbacks; subclasses override only what they need.
 */
package com.jalterel.catdrive.customdialog;

public class SimpleDialogClick implements OnDialogClick {
    @Override
    public void onSure(String content) {

    }
    @Override
    public void oncancel() {

    }
}
