/*
 * Delivers grouped photo and video files together with album info. The constructor sets the group
 * map and album list, and the selected album names, back list and success list are set afterwards
 * through setters.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.model.entity.BakDirInfo;
import com.jalterel.catdrive.projo.BeanFile;

import java.util.HashMap;
import java.util.List;

public class InitPicVideoMessage {
    /**
     * Stores the given map and list references as they are, so later changes by the sender are
     * visible to the receiver.
     */
    public InitPicVideoMessage(HashMap<String, List<BeanFile>> map, List<BakDirInfo> albumList) {
        mGruopMap = map;
        this.albumList = albumList;
    }

    //初始化照片和视频集合

    public HashMap<String, List<BeanFile>> mGruopMap;

    //初始化相册集合
    public List<BakDirInfo> albumList;

    public List<String> getSeletsAlbums() {
        return seletsAlbums;
    }

    public void setSeletsAlbums(List<String> seletsAlbums) {
        this.seletsAlbums = seletsAlbums;
    }

    private List<String> seletsAlbums ; //备份目录

    /**
     * The getter is named getBackList, while its setter keeps the m prefix as setmBackList.
     */
    public List<BeanFile> getBackList() {
        return mBackList;
    }

    public void setmBackList(List<BeanFile> mBackList) {
        this.mBackList = mBackList;
    }

    private List<BeanFile> mBackList;

    public List<BeanFile> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<BeanFile> successList) {
        this.successList = successList;
    }

    private List<BeanFile> successList;
}
