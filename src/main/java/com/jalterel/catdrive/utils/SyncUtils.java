/*
 * Builds SyncMessage events for upload, delete, mkdir, move, copy, rename and download, and posts
 * them on the default EventBus for any registered SyncMessage subscribers. Before posting, every
 * method swaps an empty or null request or response string for the common placeholder, so
 * subscribers never receive empty data. Only uploadSync also writes the pair to LogUtils.LogE.
 */
package com.jalterel.catdrive.utils;

import android.text.TextUtils;

import com.jalterel.catdrive.model.entity.SyncMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Each method posts a SyncMessage with a different cmd, always with method "upload_sync", through
 * the EventBus singleton.
 */
public class SyncUtils {
    /**
     * Placeholder that replaces any empty or null reqData or resData.
     */
    private static final String common = "{111}";

    public static void uploadSync(String reqData, String resData) {
        if (TextUtils.isEmpty(reqData)) {
            reqData = common;
        }

        if (TextUtils.isEmpty(resData)) {
            resData = common;
        }
        // Logging runs after the substitution, so empty inputs appear in the log as the
        // placeholder.
        LogUtils.LogE(reqData + ":" + resData);
        SyncMessage syncMessage = new SyncMessage();
        syncMessage.setCmd("upload");
        syncMessage.setReqData(reqData);
        syncMessage.setResData(resData);
        syncMessage.setMethod("upload_sync");

        // post delivers the message to the subscribers registered at that moment. A message posted
        // when none are registered reaches no handler.
        EventBus.getDefault().post(syncMessage);
    }

    /**
     * Same steps as uploadSync with cmd "delete", but without logging.
     */
    public static void delSync(String reqData, String resData) {
        if (TextUtils.isEmpty(reqData)) {
            reqData = common;
        }

        if (TextUtils.isEmpty(resData)) {
            resData = common;
        }


        SyncMessage syncMessage = new SyncMessage();
        syncMessage.setCmd("delete");
        syncMessage.setReqData(reqData);
        syncMessage.setResData(resData);
        syncMessage.setMethod("upload_sync");

        EventBus.getDefault().post(syncMessage);
    }

    /**
     * Same steps as delSync with cmd "mkdir".
     */
    public static void mkDirSync(String reqData, String resData) {
        if (TextUtils.isEmpty(reqData)) {
            reqData = common;
        }

        if (TextUtils.isEmpty(resData)) {
            resData = common;
        }


        SyncMessage syncMessage = new SyncMessage();
        syncMessage.setCmd("mkdir");
        syncMessage.setReqData(reqData);
        syncMessage.setResData(resData);
        syncMessage.setMethod("upload_sync");

        EventBus.getDefault().post(syncMessage);
    }

    /**
     * Same steps as delSync with cmd "move".
     */
    public static void moveSync(String reqData, String resData) {
        if (TextUtils.isEmpty(reqData)) {
            reqData = common;
        }

        if (TextUtils.isEmpty(resData)) {
            resData = common;
        }


        SyncMessage syncMessage = new SyncMessage();
        syncMessage.setCmd("move");
        syncMessage.setReqData(reqData);
        syncMessage.setResData(resData);
        syncMessage.setMethod("upload_sync");

        EventBus.getDefault().post(syncMessage);
    }

    /**
     * Same steps as delSync with cmd "copy".
     */
    public static void copySync(String reqData, String resData) {
        if (TextUtils.isEmpty(reqData)) {
            reqData = common;
        }

        if (TextUtils.isEmpty(resData)) {
            resData = common;
        }


        SyncMessage syncMessage = new SyncMessage();
        syncMessage.setCmd("copy");
        syncMessage.setReqData(reqData);
        syncMessage.setResData(resData);
        syncMessage.setMethod("upload_sync");

        EventBus.getDefault().post(syncMessage);
    }

    /**
     * Same steps as delSync with cmd "rename".
     */
    public static void reNameSync(String reqData, String resData) {
        if (TextUtils.isEmpty(reqData)) {
            reqData = common;
        }

        if (TextUtils.isEmpty(resData)) {
            resData = common;
        }

        SyncMessage syncMessage = new SyncMessage();
        syncMessage.setCmd("rename");
        syncMessage.setReqData(reqData);
        syncMessage.setResData(resData);
        syncMessage.setMethod("upload_sync");

        EventBus.getDefault().post(syncMessage);
    }

    /**
     * Same steps as delSync with cmd "download".
     */
    public static void downLoadSync(String reqData, String resData) {
        if (TextUtils.isEmpty(reqData)) {
            reqData = common;
        }

        if (TextUtils.isEmpty(resData)) {
            resData = common;
        }

        SyncMessage syncMessage = new SyncMessage();
        syncMessage.setCmd("download");
        syncMessage.setReqData(reqData);
        syncMessage.setResData(resData);
        syncMessage.setMethod("upload_sync");

        EventBus.getDefault().post(syncMessage);
    }

}
