/*
 * Callback for a long press on a list item, given the view and position.
 */
package com.jalterel.catdrive.core.adapter;

import android.view.View;

public interface OnItemLongClickListener {

    void onItemLongClick(View v, int pos);
}
