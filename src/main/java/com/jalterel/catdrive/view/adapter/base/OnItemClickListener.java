/*
 * Callback that reports a clicked list item as its view and its position.
 */
package com.jalterel.catdrive.view.adapter.base;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);

}
