/*
 * One share record: its id, time and file count, the shared files, the sharer's user info, an ad
 * flag, an upload status and whether the record came from the phone. Records are matched by pid.
 * The pid starts as an empty string rather than null, so equals works on records built without
 * one.
 */
package com.jalterel.catdrive.model.entity;

import com.jalterel.catdrive.bean.UserInfoBean;

import java.util.List;

/**
 * @decrpt     分享文件相关信息
 */
public class SItem {
    public int id;
    public long time;
    public int count;
    public int pic_video;//分享两个或以上文件时，展示设备上一级目录显示的图片和视频个数
    public List<FileEntity> files;
    /**
     * This is a boxed Boolean initialised to false, so reading it unboxed is fine unless something
     * later assigns null.
     */
    public Boolean isAd = false;
    public String pid = "";


    public int uploadStaus = 0;
    // 是否是 从 手机上传过来的 分享记录 若果是 点击不进详情
    public boolean isFromPhone = false;

    public SItem() {
    }

    public SItem(String pid) {
        this.pid = pid;
    }


    private UserInfoBean user;

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }


    @Override
    public String toString() {
        return "ShareItem{" +
                "id=" + id +
                ", user=" + user +
                ", time=" + time +
                ", count=" + count +
                ", files=" + files +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SItem) {
            SItem file = (SItem) obj;
            // Only pid is compared. Two records with different ids but the same pid are treated as
            // the same share.
            return pid.equals(file.pid);
        }
        return super.equals(obj);
    }
}
