/*
 * Reports download progress and results. It holds the succeeded files, the failed paths, the list
 * being downloaded, the current file, a tag naming the source and a total count. getAllSuccessMap
 * groups the success list by each file's getDir() value so that receivers can handle each
 * directory separately.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 下载进度的消息，最终显示结果要对成功列表的dir自行处理
 */
public class DownloadMessage {
    private List<BeanFile> successList;  //下载逻辑返回
    private List<String> failList;  //下载逻辑返回
    private List<BeanFile> allDownLoadList; //正在下载
    private BeanFile currentFile;
    private String tag; //标识，收到消息时用于区分来源
    private int AllCount; //所有下载数量

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int allCount) {
        AllCount = allCount;
    }

    // 按目录分组成功列表
    public HashMap<String, List<BeanFile>> getAllSuccessMap() {
        // A new map is built on every call, so it reflects the success list at that moment.
        // Changing the map does not change the message.
        HashMap<String, List<BeanFile>> map = new HashMap<>();
        if (this.successList == null || this.successList.size() == 0) {
            return map;
        }
        // Files are added in list order within each group. Example: successList [a(dir /x), b(dir
        // /y), c(dir /x)] gives {/x=[a, c], /y=[b]}.
        for (BeanFile file : successList) {
            // A null dir is accepted, because HashMap allows a null key; such files end up grouped
            // under null.
            if (map.containsKey(file.getDir())) {
                map.get(file.getDir()).add(file);
            } else {
                List<BeanFile> tempList = new ArrayList<>();
                tempList.add(file);
                map.put(file.getDir(), tempList);
            }
        }
        return map;
    }

    public List<BeanFile> getSuccessList() {
        // Returns a new empty list when unset, so callers can loop over it without a null check.
        return successList == null ? new ArrayList<>() : successList;
    }

    public void setSuccessList(List<BeanFile> successList) {
        this.successList = successList;
    }

    public List<String> getFailList() {
        return failList == null ? new ArrayList<>() : failList;
    }

    public void setFailList(List<String> failList) {
        this.failList = failList;
    }

    public List<BeanFile> getAllDownLoadList() {
        return allDownLoadList;
    }

    public void setAllDownLoadList(List<BeanFile> allDownLoadList) {
        this.allDownLoadList = allDownLoadList;
    }

    public BeanFile getCurrentFile() {
        return currentFile;
    }

    public void setCurrentFile(BeanFile currentFile) {
        this.currentFile = currentFile;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    @Override
    public String toString() {
        // The success and fail lists are not printed. The pieces are joined as written, so the
        // output contains "{, tag=" and no separator before allDownLoadList.
        return "DownloadMessage{" +
                ", tag='" + tag + '-' +
                ", AllCount=" + AllCount +
                "allDownLoadList=" + allDownLoadList +
                ", currentFile=" + currentFile +
                '}';
    }
}
