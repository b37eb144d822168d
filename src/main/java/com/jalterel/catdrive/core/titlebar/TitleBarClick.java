/*
 * Callbacks for title bar taps: left, right-left, right, center and double tap.
 */
package com.jalterel.catdrive.core.titlebar;

public interface TitleBarClick {
    void onLeftClick();

    void onRightLeftClick();

    void onRightClick();

    void onCenterClick();

    void onDoubleClick();
}
