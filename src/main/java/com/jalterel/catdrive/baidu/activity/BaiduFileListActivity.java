/*
 * Runs a folder browser over Baidu paths: currentPath holds the folder shown, loadDir changes it
 * and asks the presenter for its listing, and fileListReturn puts the answer into the adapter.
 * Listing starts only after the account info answer arrives. The row taps, the action button and
 * Back all consult select mode (isEdtor), and changing folders always ends it. download2Cat sends
 * the chosen files in one request and reports how many tasks were added.
 */
package com.jalterel.catdrive.baidu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalterel.catdrive.baidu.R;
import com.jalterel.catdrive.baidu.adapter.BaiduFileListAdapter;
import com.jalterel.catdrive.baidu.adapter.BaiduFileListViewImpl;
import com.jalterel.catdrive.baidu.bean.BaiduBaseBean;
import com.jalterel.catdrive.baidu.bean.BaiduExcuteTaskBean;
import com.jalterel.catdrive.baidu.bean.BaiduFileBean;
import com.jalterel.catdrive.baidu.bean.BaiduUserInfoBean;
import com.jalterel.catdrive.baidu.http.BaiduNetUtil;
import com.jalterel.catdrive.baidu.http.BaiduServerCallBack;
import com.jalterel.catdrive.baidu.mvp.BaiduFileListImpl;
import com.jalterel.catdrive.baidu.mvp.BaiduReturn;
import com.jalterel.catdrive.baidu.mvp.BaiduUseInfoImpl;
import com.jalterel.catdrive.baidu.util.BaiduParamUtil;
import com.jalterel.catdrive.baidu.util.BaiduUtils;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.customtoast.CenterToast;
import com.jalterel.catdrive.router.ARouterUtils;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.utils.FileManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Browses the bound Baidu account folder by folder. Files can be picked (one by its row button,
 * several in select mode) and copied to the drive; the copies run as Baidu tasks listed on the
 * transfer screen.
 */
@Route(path = "/baidu/BaiduFileListActivity")
public class BaiduFileListActivity extends BaiduBaseActivity<BaiduFileListImpl> implements
        BaiduReturn.fileListCallBack, BaiduReturn.getUserInfoCallBack, OnItemClickListener, View.OnClickListener {
    /**
     * The account root; folders below it have paths such as "/docs/work", which the title and Back
     * split at the last slash.
     */
    private static final String ROOT = "/";

    private TextView titleTv, userNameTv, editTv, download2CatTv;
    private View emptyView;
    private RecyclerView mRcv;
    private BaiduFileListAdapter mAdapter;
    private BaiduFileListViewImpl mBaiduFileListViewImpl;
    private BaiduUseInfoImpl mUseInfoImpl;
    /**
     * The folder shown; it starts at the root, although the root is listed only after the account
     * answers.
     */
    private String currentPath = ROOT;
    /**
     * Select mode: taps on files toggle their selection, and the copy button is shown.
     */
    private boolean isEdtor = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_filelist;
    }

    @Override
    protected BaiduFileListImpl createPresenter() {
        return new BaiduFileListImpl(mActivity, this);
    }

    @Override
    protected void initView() {
        findViewById(R.id.transporthead).setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        setProveHeight(findViewById(R.id.proveView), true);
        titleTv = findViewById(R.id.titleTv);
        userNameTv = findViewById(R.id.userNameTv);
        editTv = findViewById(R.id.editTv);
        download2CatTv = findViewById(R.id.download2CatTv);
        emptyView = findViewById(R.id.emptyView);
        mRcv = findViewById(R.id.rcv);
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        SparseArray<AbsBaseViewItem> sparseArray = new SparseArray<>();
        mBaiduFileListViewImpl = new BaiduFileListViewImpl(mActivity);
        // One view type, 0, for every row.
        sparseArray.append(0, mBaiduFileListViewImpl);
        mAdapter = new BaiduFileListAdapter(mActivity, new ArrayList<>(), sparseArray);
        mRcv.setAdapter(mAdapter);
        // Created here so that its cached user info, handed over at once, finds the views ready.
        mUseInfoImpl = new BaiduUseInfoImpl(mActivity, this);
    }

    @Override
    protected void initListener() {
        mAdapter.setClickListener(this);
        findViewById(R.id.backImageView).setOnClickListener(this);
        findViewById(R.id.transportImageView).setOnClickListener(this);
        editTv.setOnClickListener(this);
        download2CatTv.setOnClickListener(this);
    }

    @Override
    protected void loadNetData() {
        // The root is listed once the account has answered, so a refused token opens one sign-in.
        mUseInfoImpl.getBaiduUserInfo(TAG);
    }

    private void loadDir(String path) {
        currentPath = path;
        // The title is the last path segment, so "/docs/work" shows "work"; the root shows the
        // baidu_netdisk string.
        titleTv.setText(ROOT.equals(path) ? getString(R.string.baidu_netdisk) : path.substring(path.lastIndexOf('/') + 1));
        // Entering a folder ends select mode and clears the selections, which belonged to the old
        // list.
        setEdtor(false);
        mPresenter.fileList(0, path, TAG);
    }

    private void setEdtor(boolean edtor) {
        isEdtor = edtor;
        editTv.setText(edtor ? R.string.cancel : R.string.select);
        download2CatTv.setVisibility(edtor ? View.VISIBLE : View.GONE);
        // Every row is unselected both when entering and when leaving select mode, so a new
        // selection always starts empty.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            mAdapter.getData(i).setSelected(false);
        }
        mBaiduFileListViewImpl.setEdtor(edtor);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void fileListReturn(List<BaiduFileBean> list) {
        // The presenter clears and refills its own list on the next load, so a copy is shown.
        mAdapter.updateList(new ArrayList<>(list));
        // An empty folder shows the empty view; any entries hide it.
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failed(BaiduBaseBean bean) {
        // A failed load keeps the rows already shown; the empty view appears only when there are
        // none.
        if (mAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void userInfoReturn(BaiduUserInfoBean bean) {
        userNameTv.setText(bean.getBaidu_name());
        if (mUseInfoImpl != null) {   // the account's answer, not the cache handed over while mUseInfoImpl is made
            loadDir(ROOT);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions are ignored before the adapter is indexed.
        if (position < 0) {
            return;
        }
        BaiduFileBean bean = mAdapter.getData(position);
        // Folders open on any tap, even in select mode. Files toggle in select mode; outside it,
        // only the row's operate button starts a copy, so a tap elsewhere on a file row does
        // nothing.
        if (bean.getIsdir() == 1) {
            loadDir(bean.getPath());
        } else if (isEdtor) {
            bean.setSelected(!bean.isSelected());
            mAdapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.operate_RelativeLayout) {
            download2Cat(Collections.singletonList(bean));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.backImageView) {
            onBackPressed();
        } else if (id == R.id.transportImageView) {
            Bundle bundle = new Bundle();
            // Opens the transfer screen on its download task list.
            bundle.putBoolean("isDownloadTask", true);
            ARouterUtils.start(mActivity, "/baidu/BaiduTransportActivity", bundle);
        } else if (id == R.id.editTv) {
            setEdtor(!isEdtor);
        } else if (id == R.id.download2CatTv) {
            // Collects the selected rows in list order; with none selected, the button does
            // nothing.
            List<BaiduFileBean> selects = new ArrayList<>();
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (mAdapter.getData(i).isSelected()) {
                    selects.add(mAdapter.getData(i));
                }
            }
            if (!selects.isEmpty()) {
                download2Cat(selects);
            }
        }
    }

    /**
     * Asks Baidu to copy the files into the drive's upload folder; on success the count of tasks
     * added is shown and select mode ends.
     */
    private void download2Cat(List<BaiduFileBean> files) {
        // Each call makes its own loading dialog, which only that request's callbacks dismiss.
        LoadingDialog loading = new LoadingDialog(mActivity);
        loading.showTitle(R.string.loading);
        loading.show();
        // BaiduUtils.mCommParameter is appended to the query through the %s.
        String url = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=download%s", BaiduUtils.mCommParameter);
        // The copies go to FileManager.UPLOAD_TODIR on the drive.
        String param = BaiduParamUtil.baiduFileDownload2CatParam(files, FileManager.UPLOAD_TODIR);
        BaiduNetUtil.getInstance().PostBaidu_(url, TAG, param, new BaiduServerCallBack<BaiduExcuteTaskBean>(mActivity) {
            @Override
            public void onNetRequestSuccess(BaiduExcuteTaskBean data) {
                loading.dismiss();
                CenterToast.showCenterToast(mActivity, getString(R.string.addtasks, data.getSucc_count()));
                // Select mode ends only on success, so after an error the selection stays for
                // another try.
                setEdtor(false);
            }

            @Override
            public void onNetRequestError(BaiduBaseBean data) {
                // The base callback's error handling runs first, then the loading dialog closes.
                super.onNetRequestError(data);
                loading.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves select mode, then climbs one folder, and closes the screen only at the
        // root. Example: "/docs/work" goes to "/docs", and "/docs" gives an empty parent, which
        // becomes the root.
        if (isEdtor) {
            setEdtor(false);
        } else if (!ROOT.equals(currentPath)) {
            String parent = currentPath.substring(0, currentPath.lastIndexOf('/'));
            loadDir(parent.isEmpty() ? ROOT : parent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // This user-info presenter is separate from mPresenter, which the base class detaches, so
        // it is detached here.
        mUseInfoImpl.detach();
        super.onDestroy();
    }
}
