/*
 * Looks up a local picture or video in the Android MediaStore by its file path and packs its
 * width, height, time, orientation and location into a LocalInfoBean. Both methods query the
 * external content table for rows whose DATA column equals the path. They skip rows whose file
 * fails FileUtil.isUsefulFile2 or the type check, and they return null when no row passes.
 * Pictures get fallback size and time values when the store lacks them; videos keep the store's
 * values as read.
 */
package com.jalterel.catdrive.util;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.bean.LocalInfoBean;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.utils.FileUtil;

import java.io.File;

public class MediaUtil {


    /**
     * Sort orders for the queries; only the DATE_MODIFIED ones are used in this class.
     */
    public static final String IMAGE_ADDTIME_DESC = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
    public static final String IMAGE_ID_DESC = MediaStore.Images.Media._ID + " DESC";
    /**
     * Projection for image queries. Element 0 must stay DATA because getPic_localInfo builds its
     * filter from imageNeed[0].
     */
    public static String[] imageNeed ={MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED,MediaStore.Images.Media.LATITUDE,MediaStore.Images.Media.LONGITUDE };


    public static final String VIDEO_ADDTIME_DESC = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
    public static final String VIDEO_ID_DESC = MediaStore.Video.Media._ID + " DESC";

    /**
     * Same role for videos; videoNeed[0] feeds the filter in getVideo_localInfo.
     */
    public static String[] videoNeed ={MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED,MediaStore.Video.Media.DURATION,MediaStore.Video.Media.LATITUDE,MediaStore.Video.Media.LONGITUDE };


    public static LocalInfoBean getPic_localInfo (String mFile) {
        // The placeholder filter matches the DATA column exactly against the path, which is passed
        // as a selection argument.
        String where = new StringBuilder().append(imageNeed[0]).append(" =? ").toString();
        String[] selectionArgs = new String[]{mFile};
        LocalInfoBean localInfoBean=null;
        Cursor cursor = MyApplication.getInstance().getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageNeed, where, selectionArgs, IMAGE_ADDTIME_DESC);
        long currentTimeMillis =System.currentTimeMillis();
        if(cursor!=null){
            // Every passing row replaces the previous result. When several rows share one path,
            // the last one in DATE_MODIFIED descending order wins.
            while(cursor.moveToNext()){
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                File file = new File(path);
                if (FileUtil.isUsefulFile2(file)&& UtilsFileClass.isHasPicClass(path)) {
                    int orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
                    long width = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                    long height = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                    long cttime= cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
                    // DATE_ADDED is stored in seconds, so it is multiplied to milliseconds to
                    // match DATE_TAKEN, which is stored in milliseconds.
                    long addtime= cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))*1000;
                    String latitude=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE));
                    String longitude=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE));
                    if(cttime!=0){
                        //有拍摄时间就用拍摄时间，没有的话只能用添加时间
                        addtime=cttime;
                    }
                    // When neither time is set, the current clock is used. It advances by one
                    // second after each accepted row, so several rows get distinct times.
                    if(addtime==0){
                       addtime= currentTimeMillis;
                    }
                    //库中没有宽高时从文件读取
                    if(width==0||height==0){
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile( file.getAbsolutePath(),options);
                            width=options.outWidth;
                            height=options.outHeight;
                        }catch (Exception e){
                            width=0;
                            height=0;
                            e.printStackTrace();
                        }
                    }
                    // If neither the store nor the file header gives a size, 600 by 600 is used,
                    // so the bean never carries a zero dimension.
                    if(width==0||height==0){
                        width=600;
                        height=600;
                    }

                    // The time goes back to seconds here: a DATE_ADDED of 1500000000 became
                    // 1500000000000 above and is 1500000000 again.
                    localInfoBean= new LocalInfoBean(width,height,addtime/1000,orientation,latitude,longitude);
                    currentTimeMillis+=1000;

                }
            }
            cursor.close();
        }
        return localInfoBean;
    }

    public static LocalInfoBean getVideo_localInfo (String mFile) {
        String where = new StringBuilder().append(videoNeed[0]).append(" =? ").toString();
        String[] selectionArgs = new String[]{mFile};
        LocalInfoBean localInfoBean=null;
        Cursor cursor = MyApplication.getInstance().getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoNeed, where, selectionArgs, VIDEO_ADDTIME_DESC);
        long currentTimeMillis =System.currentTimeMillis();
        if(cursor!=null){
            while(cursor.moveToNext()){
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                File file = new File(path);
                if (FileUtil.isUsefulFile2(file)&& UtilsFileClass.isHasVideoClass(path)) {
                    long width = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH));
                    long height = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT));
                    // Unlike the picture path, DATE_ADDED stays in seconds here, and the fallback
                    // below divides the clock by 1000 to match.
                    long addtime= cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));

                    String latitude=cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.LATITUDE));
                    String longitude=cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.LONGITUDE));

                    if(addtime==0){
                        addtime= currentTimeMillis/1000;
                    }

                    // Videos carry orientation 0 and the width and height exactly as the store
                    // gives them, even when zero.
                    localInfoBean= new LocalInfoBean(width,height,addtime,0,latitude,longitude);
                    currentTimeMillis+=1000;

                }
            }
            cursor.close();
        }
        return localInfoBean;
    }

}
