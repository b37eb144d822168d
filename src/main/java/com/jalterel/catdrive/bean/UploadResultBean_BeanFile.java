/*
 * Carries an upload response: a boolean result and the uploaded entry as a BeanFile, in the shape
 * of the sample JSON above the fields.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.projo.BeanFile;

public class UploadResultBean_BeanFile {

    /**
     * result : true
     * data : {"parentId":0,"fId":39473207515,"catId":0,"fName":"zzd01.jpg","fSize":7644,"createTime":1502442212000,"modifyTime":1502442212000,"status":1,"fType":"f","currentPath":"/","md5":"92675fe60bf2f89ecea4534f9f2f72f4"}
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
        return "UploadResultBean_BeanFile{" +
                "result=" + result +
                ", data=" + data +
                '}';
    }
}
