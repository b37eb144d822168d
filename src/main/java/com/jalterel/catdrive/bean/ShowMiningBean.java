/*
 * Maps a response with a single boolean isshow flag, which stays false when the flag is absent.
 */
package com.jalterel.catdrive.bean;

public class ShowMiningBean {
    
    /**
     * isshow : false
     */
    
    private boolean isshow;


    public boolean isshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }
}
