/*
 * Returns a name string for the item at a given position.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview.fastscroller;

public interface SelectNameAdapter {

    String getSelectName(int position);
}
