package com.jalterel.catdrive.qrcode;

/**
 * @全路径: com.jalterel.catdrive.qrcode.QRCODE_ARouterAction
 * @描述: 二维码模块 路由
 */
public class QRCODE_ARouterAction {
    // 启动扫描二维码界面Action
    public static final String QRCODE_CaptureActivity="/qrcode/captureactivity";

}
