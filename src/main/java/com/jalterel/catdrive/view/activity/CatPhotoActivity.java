/*
 * Lists every picture on the drive as a CatFileBaseActivity subclass. onCreate sets the type and
 * the saved sort order and builds the adapter over adapterList with the picture row at key 0. It
 * then calls initDbList, which shows the cached pictures and fires the refresh listener set in
 * InitListener. That listener fetches the first num pictures from the server, merges them into the
 * list and caches them, then hands the rest to SynchronizeService under a fresh token. The base
 * class reloads the cache when the service reports back with that token.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.FileListAdapter;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListHeadItemImpl;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListItemImpl;
import com.jalterel.catdrive.view.service.SynchronizeService;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 猫盘里的全部照片（所有文件夹，含子文件夹），列表里显示缩略图；与 CatAudioActivity 同一布局。
 */
public class CatPhotoActivity extends CatFileBaseActivity {
    protected FileListItemImpl mItem;

    @Override
    protected int getContentViewId() {
        // Uses the music layout, which holds the titleBar, swipeRefreshLayout and rcv views the
        // base class looks up.
        return R.layout.activity_cat_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type and sorder are set after super.onCreate but before initDbList, which reads both.
        type = "pic";
        // The sort order is kept per app under "catphoto_sorder".
        sorder = SPUtils.getString_APP("catphoto_sorder", "time_desc");
        // A saved value other than the two known ones leaves the title bar's icon unchanged.
        if (sorder.equals("time_desc")) {
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_time_white);
        } else if (sorder.equals("name_asc")) {
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_name_white);
        }
        mTitleBar.setTitleText(R.string.photo);
        mRcv.setVerticalLinearlayoutmanager();
        mItem = new FileListItemImpl(mActivity, true);
        // Key 0 is the file row's view type, next to the head and foot rows the base class
        // registered.
        sparseArray.append(0, mItem);
        mAdapter = new FileListAdapter(mActivity, adapterList, sparseArray);
        mAdapter.setClickListener(this);
        mRcv.setAdapter(mAdapter);
        // Must come after mAdapter is set, because the cache result calls notifyDataSetChanged on
        // it.
        initDbList(dir);
    }

    @Override
    protected void InitView() {

    }

    @Override
    protected void InitListener() {
        refreshLayout.setOnRefreshListener(refreshLayout.new SimpleRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                // Pictures in dir and all its sub-folders, from the first page, in the current
                // order.
                String param = CatOperateUtils.fileListParam("pic", dir, 0, num, true, sorder);
                // The request carries TAG, so onDestroy in the base class cancels it.
                NetUtil.getInstance().post(FileManager.fileUrl, TAG, param, new ConvertCallBack<ConvertBean<FileBean>, FileBean>() {

                    @Override
                    protected boolean enableShowToastOnError() {
                        // Errors show no toast; the list simply keeps the cached files.
                        return false;
                    }

                    @Override
                    protected void onNetRequestError(String error, ErrorBean errorBean) {
                        super.onNetRequestError(error, errorBean);
                        // The error path passes 1 to refreshFinish and the success path 0. On
                        // error, the list is re-sorted so the markers are back in place; for
                        // example, if [headBean] was the loading state, the list becomes head and
                        // foot and shows the no-photo view.
                        refreshLayout.refreshFinish(1);
                        mRcv.enablePullDownToRefresh(true);
                        sorderList();
                    }

                    @Override
                    public void onNetRequestSuccess(FileBean response, Call call, Response response2) {
                        refreshLayout.refreshFinish(0);
                        mRcv.enablePullDownToRefresh(true);
                        List<BeanFile> list = response.getFiles();
                        // The page is cached under "/", which is always dir here because this
                        // screen never changes it.
                        MyApplication.getInstance().putCache2Db("/", list);
                        // reqId ends as the id of the last file in the page, or stays 0 when the
                        // page is empty.
                        long reqId = 0;
                        // Removed before added, so a file already listed is replaced by the
                        // server copy instead of showing twice.
                        for (BeanFile beanFile : list) {
                            adapterList.remove(beanFile);
                            adapterList.add(beanFile);
                            reqId = beanFile.getId();
                        }
                        sorderList();
                        // The rest of the pictures is fetched by the sync service, starting after
                        // the last id of this page.
                        token = System.currentTimeMillis() + "";
                        Bundle bundle = new Bundle();
                        bundle.putString("path", dir);
                        bundle.putString("fType", "pic");
                        bundle.putBoolean("needSubfolder", true);
                        bundle.putLong("reqId", reqId);
                        bundle.putString("token", token);
                        // The action string tells SynchronizeService to fetch the file list.
                        UiUtlis.intentService(mActivity, SynchronizeService.class, "SynchronizeService_" + "getfilelist", bundle);
                    }
                });
            }
        });
    }

    @Override
    protected String getBottomStr() {
        // Head and foot entries are not pictures.
        return mActivity.getString(R.string.files, adapterList.size() - 2);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void initNoFileUi(FileListHeadItemImpl item) {
        mHeadItem.setEmpty(true, true, R.mipmap.a_photo, getString(R.string.cat_no_photo));
    }

    @Override
    protected void initLoadingUi(FileListHeadItemImpl item) {
        // Shows the loading state in the head row.
        mHeadItem.setLoading(true);
    }

    @Override
    protected void inSelectedMode() {
        // The picture row shows its check box only while isSelect is on.
        mItem.setSelected(isSelect);
    }

    @Override
    protected void dealUploadSuccessList(List<BeanFile> list) {
        for (BeanFile beanFile : list) {
            // Only uploads of type "pic" join this list; the base class has already dropped files
            // that were listed.
            if (TextUtils.equals(beanFile.getType(), "pic")) {
                adapterList.add(beanFile);
            }
        }
        sorderList();
    }

    @Override
    protected void onSorderOrChangeClick() {
        // Any order other than time_desc switches back to time_desc.
        if (sorder.equals("time_desc")) {
            sorder = "name_asc";
            AnimateToast.makeTextAnim(mActivity, R.string.sorder_by_name).show();
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_name_white);
        } else {
            sorder = "time_desc";
            AnimateToast.makeTextAnim(mActivity, R.string.sorder_by_time).show();
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_time_white);
        }
        // The order is saved before re-sorting so that the next launch restores it in onCreate.
        SPUtils.saveString_APP("catphoto_sorder", sorder);
        sorderList();
    }
}
