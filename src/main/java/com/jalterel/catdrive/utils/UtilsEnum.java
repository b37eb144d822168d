package com.jalterel.catdrive.utils;

public class UtilsEnum {

    //文件分类
    public enum UEFileType {
        /**
         * Code that stores or compares ordinal() values depends on this order, so append new types
         * instead of inserting them.
         */
        UEFileTypeFolder, // 文件夹
        UEFileTypeExcel, // 【excel表格】
        UEFileTypePic, // 【pic图片】
        UEFileTypeFlash, // 【flash】
        UEFileTypeFont, // 【font】
        UEFileTypeHtml, // 【Html页面】
        UEFileTypeKey, // 【key】
        UEFileTypeMusic, // 【Music音频】
        UEFileTypeNumbers, // 【numbers】
        UEFileTypePages, // 【pages】
        UEFileTypePdf, // 【pdf】
        UEFileTypePPt, // 【ppt文档】
        UEFileTypeTxt, // 【txt】
        UEFileTypeVideo, // 【Video视频】
        UEFileTypeWord, // 【word文档】
        UEFileTypeZip, // 【zip压缩文件】
        /**
         * Fallback returned by UtilsFileClass.getFileType when no extension list matches.
         */
        UEFileTypeOther,
    }

    //音乐播放状态
    public enum UEMusic {
        /**
         * Starting state, before any playback.
         */
        NoPlay, // 未播放.
        isPlaying, // 播放中.
        isPaused, // 暂停播放.

    }

    public enum WebSource {
        /**
         * A fixed set of source identifiers; renaming a constant changes its name() and breaks any
         * string lookups.
         */
        YouKu, Mgtv, Iqiyi, LeShi, QQ, TuDou, TenXun, PPTV, PPS, FengXing, XunLei, M1905, CNTV, HuaShu, Sina, Sohu, BaoFeng, WaSu, AcFun, KuMi, BiLiBiLi
    }


}
