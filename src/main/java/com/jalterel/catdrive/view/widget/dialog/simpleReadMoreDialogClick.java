/*
 * Supplies empty onDelClick and onreNameClick, so a subclass writes only the other callbacks it
 * uses.
 */
package com.jalterel.catdrive.view.widget.dialog;

/**
 * No-op ReadMoreDialog.DialogItemClick; callers override only the callbacks they need.
 */
public abstract class simpleReadMoreDialogClick implements ReadMoreDialog.DialogItemClick {
    @Override
    public void onDelClick(boolean isSuc) {

    }

    @Override
    public void onreNameClick(String newFileName, boolean isDownload) {

    }
}
