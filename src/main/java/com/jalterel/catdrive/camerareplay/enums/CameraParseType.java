/*
 * Camera kinds whose recordings can be parsed, each carrying a fixed description text.
 */
package com.jalterel.catdrive.camerareplay.enums;

public enum  CameraParseType {
    WYZE("大方 小方 wyze 摄像头"),XIAOBAI("小白摄像头"),MIJIA("米家摄像头"),XIAOBAI_MIJIA("小白或米家摄像头");
    private String desc;
    CameraParseType(String desc) {
        this.desc = desc;
    }
}
