/*
 * Callbacks that DoubleClick fires for a double or a single tap on a view.
 */
package com.jalterel.catdrive.util.doubclick;

import android.view.View;

public interface OnDoubleClickListener {
    //双击事件
    public abstract void OnDoubleClick(View v);

    //单击事件
    public abstract void OnSingleClick(View v);
}
