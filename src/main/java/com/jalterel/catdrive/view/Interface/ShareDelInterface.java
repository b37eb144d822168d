/*
 * Callback for a delete click on a shared item. It passes the view, position, item and a state
 * int.
 */
package com.jalterel.catdrive.view.Interface;

import android.view.View;

import com.jalterel.catdrive.model.entity.SItem;

public interface ShareDelInterface {
    void onDelClick(View view, int position, SItem entity, int state);
}
