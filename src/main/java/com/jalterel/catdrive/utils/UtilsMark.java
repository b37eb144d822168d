/*
 * Public string constants used as key names for a first-run mark, the device serial, disk capacity
 * and disk firmware version; they are not final.
 */
package com.jalterel.catdrive.utils;

public class UtilsMark {

    public static String MU_Prefe_First = "MarkFirst";
    public static String MU_Prefe_SN = "MarkDeviceSN";
    public static String MU_Prefe_HDCapacity = "MarkHDCapacity";
    public static String MU_Prefe_HDVersion = "MarkHDVersion";    //硬盘固件版本
}
