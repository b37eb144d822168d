/*
 * Integer constants for a device's update state. The forward steps rise 10, 20, 30, 40, 50 as an
 * update moves from found through waiting, downloading and installing to success, and the negative
 * values mark failures.
 */
package com.jalterel.catdrive.network.okserver.catupdate;

public class CatUpdateType {
    public static final int UPDATE_GETSTATEERROR = -1;//没取到CatBean的版本状态
    public static final int UPDATE_onLIne_FAILED = -3;
    public static final int UPDATE_FAILED = -2;//真的失败了，大失败，一次性BUG
    public static final int UPDATE_FOUNDNEWVERSION = 10;//找到可升级版本，未升级
    //点击的时候就进这个状态,这个状态可以停止当前升级，返回10.否则可删除升级任务，保留版本
    public static final int UPDATE_WAITING = 20;//等待
    public static final int UPDATE_DOWNLOAD_ING = 30;//安装升级包中
    public static final int UPDATE_INSTALL_ING = 40;//更新guest版本，安装ROM中
    public static final int UPDATE_INSTALL_SUCCESS = 50;//更新guest版本成功

    //点击的时候并不会进这个状态
    public static final int UPDATE_NOTNEEDUPDATE = 51;//没需要更新的

}
