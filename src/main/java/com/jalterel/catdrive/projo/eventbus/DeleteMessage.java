/*
 * Describes the result of a delete. It holds where the delete came from, the deleted remote paths
 * and files, a return message, paths that were not deleted, and whether the recent-files view
 * should refresh.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除的消息
 */
public class DeleteMessage {

    /**
     * Defaults to "phone"; getFlag turns an explicit null into "".
     */
    private String flag = "phone";    //哪来删除的flag
    private List<String> delPaths;//删除的netPath
    private List<BeanFile> delList;//删除的文件
    private String ReturnMsg;
    /**
     * Unlike delPaths and delList, its getter has no null fallback, so it returns null when never
     * set.
     */
    private List<String> undelPath ;
    private boolean updateRecentlyUI; //更新最近页面

    public boolean isUpdateRecentlyUI() {
        return updateRecentlyUI;
    }

    public void setUpdateRecentlyUI(boolean updateRecentlyUI) {
        this.updateRecentlyUI = updateRecentlyUI;
    }

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * When the field is null, each call builds a fresh empty list. Items added to that list are
     * not kept in the message.
     */
    public List<String> getDelPaths() {
        return delPaths == null ? new ArrayList<>() : delPaths;
    }

    public void setDelPaths(List<String> delPaths) {
        this.delPaths = delPaths;
    }

    public List<BeanFile> getDelList() {
        return delList == null ? new ArrayList<>() : delList;
    }

    public void setDelList(List<BeanFile> delList) {
        this.delList = delList;
    }

    public List<String> getUndelPath() {
        return undelPath;
    }

    public void setUndelPath(List<String> undelPath) {
        this.undelPath = undelPath;
    }

    public String getReturnMsg() {
        return ReturnMsg == null ? "" : ReturnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        ReturnMsg = returnMsg;
    }

    @Override
    public String toString() {
        // updateRecentlyUI is not part of the printed text.
        return "DeleteMessage{" +
                "flag='" + flag + '\'' +
                ", delPaths=" + delPaths +
                ", delList=" + delList +
                ", ReturnMsg='" + ReturnMsg + '\'' +
                ", undelPath=" + undelPath +
                '}';
    }
}
