/*
 * Holds one audio file's duration in milliseconds, cover bitmap, title and artist, and formats the
 * duration as a minutes:seconds string.
 */
package com.jalterel.catdrive.utils.read.music;

import android.graphics.Bitmap;

public class BeanMediaInfo {

    /** 播放时长 */
    public long mediaDuration=0;

    /** 专辑图片 */
    public Bitmap mediaBitmap=null;

    /** 专辑标题 */
    public String mediaTitle=null;

    /** 专辑艺术家 */
    public String mediaArtist=null;

    /** 获取播放时长(默认返回如： 00:01 ) */
    public String getPlayTime(){
        int second = (int)(mediaDuration/1000);
        // A duration of zero, a negative one or one under a second shows as "00:01", never
        // "00:00".
        if(second<=0){return "00:01";}
        if(second<10){return "00:0"+second;}
        if(second<60){return "00:"+second;}
        // Under ten minutes the minutes get a leading zero: 125000 ms is 125 s, so 2 min 5 s,
        // shown as "02:05". From 600 s on the minutes are not padded, so 754 s shows as "12:34".
        if(second<600){
            return (0+"")+(second/60)+":"+((second%60<10)?((0+"")+(second%60)):(second%60));
        }else{
            return (second/60)+":"+((second%60<10)?((0+"")+(second%60)):(second%60));
        }
    }
}
