/*
 * Marker type bounding BaiduImpl's callback parameter; it declares no methods.
 */
package com.jalterel.catdrive.baidu.mvp;

public interface DataCallBack {

}
