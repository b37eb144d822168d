/*
 * Lets a view release its presenter's references when it is torn down.
 */
package com.jalterel.catdrive.baidu.mvp;

public interface BaiduPresenter {
    void detach();
}
