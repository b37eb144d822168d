/*
 * Defines the fixed set of file categories that UtilsFileClass.getFileType maps an extension to.
 */
package com.jalterel.catdrive.core.util.filetype;

/**
 * @description: 文件类型
 */

public class UtilsEnum {

    //文件类型为枚举值，在用的时候直接使用，避免出现字符串赋值异常
    public static enum UEFileType {
        UEFileTypeFolder,
        UEFileTypeExcel,
        UEFileTypePic,
        UEFileTypeFlash,
        UEFileTypeFont,
        UEFileTypeHtml,
        UEFileTypeKey,
        UEFileTypeMusic,
        UEFileTypeNumbers,
        UEFileTypePages,
        UEFileTypePdf,
        UEFileTypePPt,
        UEFileTypeTxt,
        UEFileTypeVideo,
        UEFileTypeWord,
        UEFileTypeZip,
        UEFileTypeApk,
        UEFileTypePsd,
        /**
         * Returned when the extension is in none of the lists.
         */
        UEFileTypeOther,
    }
}
