/*
 * Describes a rename. It holds a flag, a current name on the remote side, the name the user typed
 * and the affected file. All four fields are set through setters and printed by toString.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

public class RenameMessage {

    private String flag;
    /**
     * Name currently held on the remote side, kept next to inputName so a receiver can compare the
     * old and new names.
     */
    private String netName;
    private String inputName;
    private BeanFile file;

    @Override
    public String toString() {
        return "RenameMessage{" +
                "flag='" + flag + '\'' +
                ", netName='" + netName + '\'' +
                ", inputName='" + inputName + '\'' +
                ", file=" + file +
                '}';
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getNetName() {
        return netName;
    }

    public void setNetName(String netName) {
        this.netName = netName;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public BeanFile getFile() {
        return file;
    }

    public void setFile(BeanFile file) {
        this.file = file;
    }
}
