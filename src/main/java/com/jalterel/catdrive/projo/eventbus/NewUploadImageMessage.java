/*
 * Carries a flag to show a new-upload notice and the list of newly uploaded photos.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

public class NewUploadImageMessage {
    /*提示有新上传照片的消息*/
    public boolean showNewUpload;
    public List<BeanFile> newUploadImageList; //最新上传了照片
}
