/*
 * Adapter-style callback for "more" menu actions. Every handler is an empty method, so a subclass
 * overrides only the clicks it cares about and the rest do nothing.
 */
package com.jalterel.catdrive.view.Interface;

public abstract class CatMoreCallBack {
    public void onMoreClick() {

    }

    public void onCancelClick() {

    }

    public void onSelectAllClick() {

    }

    public void onShareClick() {

    }

    public void onSharedClick() {

    }

    public void onDeleteRecordClick() {}

    public void onDeleteFileClick() {

    }

    public void onDeleteClick() {

    }

    public void onMoveClick() {

    }

    public void onDownloadClick() {

    }

    public void onRenameClick() {

    }

    public void onJumpToFileClick() {

    }

    public void onCollectClick() {
    }

    /**
     * 百度网盘回调
     */
    public void onBaiduDiskClick() {

    }
}
