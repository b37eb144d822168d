/*
 * Parses an upload reply with Gson and passes its data, already a BeanFile, to UploadSuccess. A
 * null parse result, a false result flag or missing data goes to UploadError as a ReturnException
 * holding the raw text. The other hooks do nothing until overridden.
 */
package com.jalterel.catdrive.network;

import com.google.gson.Gson;
import com.jalterel.catdrive.bean.UploadResultBean_BeanFile;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.exception.ReturnException;

public class SimpleUploadCallback_BeanFile extends UploadCallBack<BeanFile> {
    @Override
    public void UploadSuccess(String response, BeanFile beanFile) {

    }

    @Override
    public void UploadError(Exception e) {

    }

    @Override
    public void UploadStart(long totalSize) {

    }

    @Override
    public void Uploading(long currentSize, long totalSize, float progress, long networkSpeed) {

    }

    @Override
    public void UploadEnd(long totalSize) {

    }

    @Override
    public void convertSuccess(String str) throws Exception {
        Gson gson = new Gson();
        UploadResultBean_BeanFile uploadResultBean = gson.fromJson(str, UploadResultBean_BeanFile.class);
        if (uploadResultBean != null && uploadResultBean.isResult()) {
            BeanFile data = uploadResultBean.getData();
            if (data != null) {
                UploadSuccess(str, data);
            } else {
                UploadError(new ReturnException(str));
            }
        } else {
            UploadError(new ReturnException(str));
        }
    }
}
