/*
 * Carries a directory-creation response: a boolean result and the created entry as a BeanFile,
 * shaped like the sample JSON in the field comment.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.projo.BeanFile;

public class CreateDirResult {
    
    /**
     * result : true
     * data : {"parentId":0,"fId":29309353126,"catId":0,"fName":"测试创建","fSize":0,"createTime":1500959724000,"modifyTime":1500959724000,"status":1,"fType":"d","currentPath":"/"}
     */

    private boolean result;
    private BeanFile data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public BeanFile getData() {
        return data;
    }

    public void setData(BeanFile data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Embeds data through its own toString, and an unset data prints as null.
        return "CreateDirResult{" +
                "result=" + result +
                ", data=" + data +
                '}';
    }
}
