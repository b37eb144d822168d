/*
 * Parses a thumbnail upload reply with Gson and forwards its data to UploadSuccess. When parsing
 * gives null, the result flag is false or data is missing, UploadError gets a ReturnException with
 * the raw text. The start, progress, end and error hooks are empty, and UploadSuccess only defers
 * to UploadCallBack.
 */
package com.jalterel.catdrive.network;

import com.google.gson.Gson;
import com.jalterel.catdrive.bean.UploadResultBean_NailUpload;
import com.jalterel.catdrive.util.exception.ReturnException;

public class SimpleUploadCallback_NailUpload extends UploadCallBack<UploadResultBean_NailUpload.DataBean> {

    @Override
    public void convertSuccess(String str) throws Exception {
        Gson gson = new Gson();
        UploadResultBean_NailUpload uploadResultbean = gson.fromJson(str, UploadResultBean_NailUpload.class);
        if (uploadResultbean != null && uploadResultbean.isResult()) {
            UploadResultBean_NailUpload.DataBean data = uploadResultbean.getData();
            if (data != null) {
                UploadSuccess(str, data);
            }else {
                UploadError(new ReturnException(str));
            }
        } else {
            UploadError(new ReturnException(str));
        }
    }

    /**
     * Overriders call super first, as the thumbnail uploads in BackUpUtils and ShareUtils do.
     */
    @Override
    public void UploadSuccess(String response, UploadResultBean_NailUpload.DataBean dataBean) {
        super.UploadSuccess(response, dataBean);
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
}
