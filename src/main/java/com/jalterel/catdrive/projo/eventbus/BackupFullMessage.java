/*
 * Carries a flag saying whether data was reset, together with the list of files that still need
 * backup. Both fields are package-private, so classes in the same package can reach them without
 * the accessors.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

public class BackupFullMessage {
    boolean dataReset;
    List<BeanFile> needBackupList;

    public boolean isDataReset() {
        return dataReset;
    }

    public void setDataReset(boolean dataReset) {
        this.dataReset = dataReset;
    }

    public List<BeanFile> getNeedBackupList() {
        return needBackupList;
    }

    public void setNeedBackupList(List<BeanFile> needBackupList) {
        this.needBackupList = needBackupList;
    }


}
