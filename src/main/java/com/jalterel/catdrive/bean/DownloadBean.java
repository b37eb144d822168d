/*
 * Groups a BeanFile with an inDir flag and a currentDir string. The constructor sets all three,
 * and each setter replaces one of them.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.projo.BeanFile;

public class DownloadBean {
    /**
     * The accessors for this field are getBeanFile and setBeanFile; the m prefix appears only in
     * the field name.
     */
    private BeanFile mBeanFile;
    private boolean inDir;
    private String currentDir;

    public BeanFile getBeanFile() {
        return mBeanFile;
    }

    public void setBeanFile(BeanFile mBeanFile) {
        this.mBeanFile = mBeanFile;
    }

    public boolean isInDir() {
        return inDir;
    }

    public void setInDir(boolean inDir) {
        this.inDir = inDir;
    }

    public String getCurrentDir() {
        return currentDir;
    }

    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
    }

    public DownloadBean(BeanFile mBeanFile, boolean inDir, String currentDir) {
        this.mBeanFile = mBeanFile;
        this.inDir = inDir;
        this.currentDir = currentDir;
    }
}
