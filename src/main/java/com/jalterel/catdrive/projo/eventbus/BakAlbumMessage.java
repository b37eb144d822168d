/*
 * Passes a list of photo backup beans and a directory string through public fields.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.bean.PhotoBKBean;

import java.util.List;

public class BakAlbumMessage {
    public List<PhotoBKBean> mFileList;
    public String dirstr;
}
