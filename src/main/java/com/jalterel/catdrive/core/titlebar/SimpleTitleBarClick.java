/*
 * No-op TitleBarClick so a caller can subclass it and override only the callbacks it needs.
 */
package com.jalterel.catdrive.core.titlebar;

public class SimpleTitleBarClick implements TitleBarClick {
    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightLeftClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onDoubleClick() {

    }
}
