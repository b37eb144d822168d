/*
 * Lists one remote directory page by page until a short page arrives, then hands the whole list to
 * the callback. fileList resets state and shows the loading dialog. getList requests one page, and
 * on success it either calls itself with the next offset or delivers mList and dismisses the
 * dialog. An error on any page dismisses the dialog and reports failure.
 */
package com.jalterel.catdrive.baidu.mvp;

import android.app.Activity;
import android.util.Log;

import com.jalterel.catdrive.baidu.bean.BaiduBaseBean;
import com.jalterel.catdrive.baidu.bean.BaiduFileBean;
import com.jalterel.catdrive.baidu.bean.BaiduFileData;
import com.jalterel.catdrive.baidu.http.BaiduNetUtil;
import com.jalterel.catdrive.baidu.http.BaiduServerCallBack;
import com.jalterel.catdrive.baidu.util.BaiduUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BaiduFileListImpl extends BaiduImpl<BaiduReturn.fileListCallBack> {

    /**
     * Collects entries across all pages of the current listing; it is cleared at the start of each
     * fileList call.
     */
    private List<BaiduFileBean> mList = new ArrayList<>();
    private String currentDir;
    // offset of the page requested last
    private int mNextStart;

    public BaiduFileListImpl(Activity activity, BaiduReturn.fileListCallBack fileListCallBack) {
        super(activity, fileListCallBack);
    }

    public void fileList(int start, String path, String TAG) {
        // Encoded once and reused for every page, since it goes straight into the query string.
        currentDir = URLEncoder.encode(path);
        mNextStart = start;
        String url = String.format("https://pan.baidu.com/rest/2.0/xpan/file?method=list&web=WEBWEB&dir=%s&start=%d&limit=%d%s",
                currentDir, start, mListLimit, BaiduUtils.mCommParameter);
        mLoadingDialog.show();
        mList.clear();
        getList(url, TAG);
    }


    private void getList(String url, String TAG) {
        BaiduNetUtil.getInstance().Get_(url, TAG, new BaiduServerCallBack<BaiduFileData>(mActivity) {
            @Override
            public void onNetRequestSuccess(BaiduFileData bean) {
                List<BaiduFileBean> list = bean.getList();
                Log.d("获取百度列表成功：", currentDir + "," + list.size());
                mList.addAll(list);
                // A full page means more may follow. With a limit of 1000, pages of 1000 and then
                // 250 give requests at start 0 and 1000, and 1250 entries are delivered. A listing
                // of exactly 1000 costs one more request, which comes back short.
                if (list.size() >= mListLimit) {
                    mNextStart += list.size();
                    String nextBaiduUrlList = String.format("https://pan.baidu.com/rest/2.0/xpan/file?method=list&web=WEBWEB&dir=%s&start=%d&limit=%d%s",
                            currentDir, mNextStart, mListLimit, BaiduUtils.mCommParameter);
                    getList(nextBaiduUrlList, TAG);
                } else {
                    mCallBack.fileListReturn(mList);
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onNetRequestError(BaiduBaseBean bean) {
                super.onNetRequestError(bean);
                mLoadingDialog.dismiss();
                mCallBack.failed(bean);
            }
        });
    }


}
