/*
 * Parses the server's reply to an upload as JSON. When the result flag is set and the data field
 * is present, the reply goes to the success hook together with that string data; otherwise it goes
 * to the error hook with the raw reply wrapped in an exception. The progress hooks do nothing.
 */
package com.jalterel.catdrive.network;

import com.google.gson.Gson;
import com.jalterel.catdrive.bean.UploadResultBean_String;
import com.jalterel.catdrive.util.exception.ReturnException;

public  class SimpleUploadCallback_String extends UploadCallBack<String> {
    @Override
    public void UploadStart(long totalByte) {

    }

    @Override
    public void Uploading(long currentByte, long totalByte, float percent, long netSpeed) {


    }

    @Override
    public void UploadEnd(long totalByte) {

    }

    @Override
    public void convertSuccess(String obj) throws Exception {
        // Gson returns null for an empty reply, which lands in the error branch; malformed JSON
        // throws here instead, so the caller's catch reports it.
        UploadResultBean_String resultBean = new Gson().fromJson(obj, UploadResultBean_String.class);
        if (resultBean != null && resultBean.isResult()) {
            String dataBean = resultBean.getData();
            if (dataBean != null) {
                UploadSuccess(obj, dataBean);
            } else {
                UploadError(new ReturnException(obj));
            }
        } else {
            UploadError(new ReturnException(obj));
        }
    }


    @Override
    public void UploadSuccess(String response, String s) {
        super.UploadSuccess(response, s);
    }

    @Override
    public void UploadError(Exception exception) {
    }
}
