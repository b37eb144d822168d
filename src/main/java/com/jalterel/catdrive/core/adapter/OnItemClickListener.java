/*
 * Callback for a tap on a list item, given the view and its layout position.
 */
package com.jalterel.catdrive.core.adapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
