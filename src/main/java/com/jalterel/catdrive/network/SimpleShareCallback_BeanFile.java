/*
 * Turns the JSON reply of a share upload into a new BeanFile for the shared copy and passes it to
 * UploadSuccess. When the result flag is false or the data or publish part is missing, it passes a
 * ReturnException with the raw text to UploadError instead. The progress and result hooks are
 * empty, so users override the ones they need.
 */
package com.jalterel.catdrive.network;

import com.google.gson.Gson;
import com.jalterel.catdrive.bean.ShareResultBean;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.exception.ReturnException;

public class SimpleShareCallback_BeanFile extends UploadCallBack<BeanFile> {
    /**
     * Original local file. When given, its creation time is kept on the result; otherwise the
     * publish time is used.
     */
    private BeanFile oriBeanfile;

    public SimpleShareCallback_BeanFile(BeanFile oriBeanfile) {
        this.oriBeanfile = oriBeanfile;
    }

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
        ShareResultBean shareResultBean = gson.fromJson(str, ShareResultBean.class);
        if (shareResultBean != null && shareResultBean.isResult()) {
            ShareResultBean.DataBean data = shareResultBean.getData();
            if (data != null) {
                String path = data.getPath();
                ShareResultBean.DataBean.PublishBean publish = data.getPublish();
                if (publish != null) {
                    BeanFile beanFile = new BeanFile();
                    beanFile.setPath(path);
                    // Takes the text after the last "/": "a/b/c.jpg" gives "c.jpg", and a path
                    // with no "/" is kept whole, since lastIndexOf returns -1.
                    beanFile.setName(path.substring(path.lastIndexOf("/") + 1));
                    beanFile.setId(publish.getId());
                    // Every result built here is placed in the dir "public/".
                    beanFile.setDir("public" + "/");
                    beanFile.setTime(publish.getTime());
                    if (oriBeanfile != null) {
                        beanFile.setCttime(oriBeanfile.getCttime());
                    } else {
                        beanFile.setCttime(publish.getTime());
                    }
                    beanFile.setUdtime(publish.getTime());
                    beanFile.setPid(publish.getPid());
                    UploadSuccess(str, beanFile);
                } else {
                    UploadError(new ReturnException(str));
                }
            } else {
                UploadError(new ReturnException(str));
            }
        } else {
            UploadError(new ReturnException(str));
        }
    }
}
