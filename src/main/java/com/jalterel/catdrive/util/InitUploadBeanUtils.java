/*
 * Prepares BeanFile records for the upload queue and holds the shared state codes for uploads and
 * downloads. The two init methods expect a bean whose local path is already set. They fill in the
 * server directory, a time divided by 1000, a system id and the starting state UPLOAD_NONE. The
 * share variant also records a parent id and, for pictures, the capture time, size and EXIF flag
 * read through FileUtil. File2BeanFile builds a fresh bean straight from a file on disk.
 */
package com.jalterel.catdrive.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jalterel.catdrive.bean.LocalInfoBean;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.FileUtil;

import java.io.File;

public class InitUploadBeanUtils {
    public static final String UPLOAD = "UPLOAD_DIRECTORY";
    public static final String BACKUP = "BACKUP";
    public static final String SHARE = "SHARE";
    public static final String SAMB = "samb";
    public static final int CATSTATUE_ONLINE = 2;
    /**
     * CATSTATUE_OFFLINE has the value 4, which NetCallBackErrorDeal posts as a literal when the
     * server reports the device offline.
     */
    public static final int CATSTATUE_OFFLINE = 4;



    //所有状态
    // 上传
    public static final int UPLOAD_END = 0;//上传完成
    public static final int UPLOAD_ING = 1;//上传中
    public static final int UPLOAD_WAIT = 2;//等待上传
    public static final int UPLOAD_ERROR = 3;//上传失败
    public static final int UPLOAD_PAUSE = 4;//已暂停

    /**
     * Both init methods put every new bean in this state. Upload and download codes reuse the same
     * numbers 0 to 6, so a state value only has meaning together with the transfer direction.
     */
    public static final int UPLOAD_NONE = 5;

    public static final int UPLOAD_CANCEL = 6;//已取消
    public static final int UPLOAD_ERROR_FileNotExits = 7;//上传文件被删除

    // 下载
    public static final int DOWNLOAD_END = 0;//下载完成
    public static final int DOWNLOAD_ING = 1;//下载中
    public static final int DOWNLOAD_WAIT = 2;//等待下载
    public static final int DOWNLOAD_ERROR = 3;//下载失败
    public static final int DOWNLOAD_PAUSE = 4;//已暂停
    public static final int DOWNLOAD_NONE = 5;
    public static final int DOWNLOAD_CANCEL = 6;//已取消

    public static void initUploadBeanFileWithBasicInfo(BeanFile beanFile, String uploadType, String localRoot,long udTime,long sysTemId) {

        String oriPath = beanFile.getLocalPath();
        String finalPath = uploadType;

        if (!TextUtils.isEmpty(localRoot)) {//说明是文件夹
            File file = new File(oriPath);
            // For folder uploads the parent folder is kept relative to localRoot. For example,
            // uploadType "BACKUP", localRoot "/sdcard/DCIM" and file "/sdcard/DCIM/Camera/a.jpg"
            // give "BACKUP/Camera", which becomes "BACKUP/Camera/" below. With an empty localRoot
            // the directory is just uploadType plus a slash.
            finalPath = uploadType + file.getParentFile().getAbsolutePath().replace(localRoot, "");
        }
        if (!finalPath.endsWith("/")) {
            finalPath += "/";
        }
        beanFile.setLocalPath(oriPath);
        // Stored divided by 1000 with the remainder dropped, e.g. 1699 gives 1.
        beanFile.setUdtime(udTime/1000);
        beanFile.setDir(finalPath);
        beanFile.setUploadState(UPLOAD_NONE);
        beanFile.setSysTemId(sysTemId);
    }


    public static void initShareBeanFileWithBasicInfo(BeanFile beanFile, String uploadType,long udtime,long sysTemId,boolean isPic,String mPid) {
        if (!uploadType.endsWith("/")) {
            uploadType += "/";
        }
        String localPath=beanFile.getLocalPath();
        beanFile.setLocalPath(localPath);
        beanFile.setUdtime(udtime/1000);
        beanFile.setPid(mPid);

        if(isPic){

            LocalInfoBean localInfoBean=FileUtil.getCttTimeAndWidHei(new File(localPath) );
            beanFile.setCttime(localInfoBean.getCtTime());
            beanFile.setWidth(localInfoBean.getWidth());
            beanFile.setHeight(localInfoBean.getHeight());
            beanFile.setHas_exif(localInfoBean.getHas_exif());
        }

        beanFile.setDir(uploadType);
        beanFile.setUploadState(UPLOAD_NONE);
        beanFile.setSysTemId(sysTemId);

    }



    public static BeanFile File2BeanFile(File pFile) {

        BeanFile beanFile=new BeanFile();
        long chick =pFile.length();
        beanFile.setPath(pFile.getAbsolutePath());
        beanFile.setLocalPath(pFile.getAbsolutePath());
        beanFile.setSize(chick);
        beanFile.setName(pFile.getName());
        // Only the image header is read: with inJustDecodeBounds set, decodeFile fills outWidth
        // and outHeight without allocating any pixels.
        if (TextUtils.equals(beanFile.getType(), "pic")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(beanFile.getLocalPath(), options);
            beanFile.setWidth(options.outWidth);
            beanFile.setHeight(options.outHeight);
        }

        return beanFile;
    }
}
