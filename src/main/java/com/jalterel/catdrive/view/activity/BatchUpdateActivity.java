/*
 * Loads every stored device record into a list, refreshes it from the server, checks each device's
 * firmware version and queues update tasks. onCreate first loads the records from the database and
 * builds the adapter (initView). initData then posts the device list to the central controller,
 * keeps the local ids on the records it gets back, saves them and starts one version check per
 * record. Each check writes an update state into its record and redraws that row. Row clicks and
 * the title bar's right button hand records to the CatUpdateManager, whose listener puts progress
 * back into mCatList.
 */
package com.jalterel.catdrive.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.SnListBean;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.VerticalDecoration;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.db.CatDetailBeanDao;
import com.jalterel.catdrive.model.entity.UpdateMessage;
import com.jalterel.catdrive.network.okserver.catupdate.CatUpdateManager;
import com.jalterel.catdrive.network.okserver.listener.CatUpdateListener;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.BatchUpdateAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 批量升级
 */
public class BatchUpdateActivity extends APPBaseActivity {
    private CommTitleBar mTitleBar;
    private PullableRecyclerView mRcv;
    /**
     * Replaced by the database query in initView before the adapter is built. After that it is
     * only changed in place (clear, addAll, set), because the adapter holds this same list object.
     */
    private List<CatDetailBean> mCatList = new ArrayList<>();
    private BatchUpdateAdapter mAdapter;
    private LoadingDialog loadingDialog;
    private CatDetailBeanDao catDetailBeanDao;
    /**
     * Instance returned by CatUpdateManager.getInstance; every queued task gets a new
     * myCatUpdateListener.
     */
    private CatUpdateManager mCatUpdateManager;
    private TextView updatetTipTv;

    /**
     * Order matters: the DAO and the views, adapter and list from initView must exist before the
     * network callback in initData uses them, and initListener needs mAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_update);
        catDetailBeanDao = Dbutils.getCatDetailBeanDao();
        initView();
        initData();
        initListener();
    }

    /**
     * The loading dialog stays up until the last version check answers (getRomSateEnd) or the
     * request fails. The request body is the JSON form of CatOperateUtils.catListMap().
     */
    private void initData() {
        mCatUpdateManager = CatUpdateManager.getInstance();
        // Sets the core size of the manager's thread pool to 4 before any task is queued from this
        // screen.
        mCatUpdateManager.getThreadPool().setCorePoolSize(4);
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.showTitle(R.string.loading);
        loadingDialog.show();
        String listJson = new Gson().toJson(CatOperateUtils.catListMap());
        NetUtil.getInstance().post(FileManager.centercontroller, TAG, listJson, new ConvertCallBack<ConvertBean<SnListBean>, SnListBean>() {

            @Override
            protected boolean enableShowToastOnError() {
                // No automatic toast on failure; the error handler below only closes the dialog.
                return false;
            }

            @Override
            public void onNetRequestSuccess(SnListBean s, Call call, Response response) {
                // Rebuilds the list in the server's order. indexOf matches the local record
                // through CatDetailBean.equals, and its _id is copied over so insertOrReplaceInTx
                // overwrites that database row instead of adding one. Records the server leaves
                // out disappear from the screen.
                List<SnListBean.SnBeanDetail> snList = s.getSnList();
                List<CatDetailBean> newCatList = new ArrayList<>(snList.size());
                for (SnListBean.SnBeanDetail Bean : snList) {
                    CatDetailBean catDetailBean = Bean.getCatDetail();
                    int i = mCatList.indexOf(catDetailBean);
                    if (i >= 0 && i < mCatList.size()) {
                        catDetailBean.set_id(mCatList.get(i).get_id());
                    }
                    newCatList.add(catDetailBean);
                }
                mCatList.clear();
                mCatList.addAll(newCatList);
                catDetailBeanDao.insertOrReplaceInTx(mCatList);
                mAdapter.notifyDataSetChanged();
                // The title now shows the record count in place of the placeholder set in
                // initView.
                mTitleBar.setCommTitleText(getString(R.string.batchupdate_title, mCatList.size()));
                // The dialog stays shown; the version checks close it.
                getRomState();
            }

            @Override
            protected void onNetRequestError(String errMsg, ErrorBean error) {
                // Only the dialog is closed, so the list, hidden since initView, stays hidden
                // after a failed request.
                super.onNetRequestError(errMsg, error);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Each check gets its record's index so that its reply redraws only that row.
     */
    private void getRomState() {
        int size = mCatList.size();
        if (size == 0) {
            getRomSateEnd();
        }
        for (int i = 0; i < size; i++) {
            CatDetailBean catDetailBean = mCatList.get(i);
            // The dialog closes when index size-1 answers, even if earlier checks are still
            // pending; an empty list ends loading at once above.
            checkCatDriveVersion(catDetailBean, i, size, false);
        }
    }

    /**
     * len is the batch size, or -1 for a single retry from a row click; -1 never closes the
     * dialog. For example, with 3 records only the answer for index 2 ends loading. isFromClick
     * only decides whether the not-connected toast may appear.
     */
    private void checkCatDriveVersion(final CatDetailBean catDetailBean, final int finalI, final int len, final boolean isFromClick) {
        CatOperateUtils.GetCatDriveVersion(TAG, catDetailBean.getUpdateUrl(), catDetailBean.getSn(), false, false, false, new CatOperatInterface.CheckRomUpdateCallback() {
            @Override
            public void onError(ErrorBean error) {
                // Error -45001 sets state 40 and queues the update at once. Any other error sets
                // state -1, which a row click can retry.
                if (TextUtils.equals(error.getCode(), "-45001")) {
                    catDetailBean.setUpdatestate(40);
                    mCatUpdateManager.addTask(catDetailBean, new myCatUpdateListener());
                } else {
                    // The toast shows only for a check started by a click, so the batch pass never
                    // shows one per device.
                    if (isFromClick && TextUtils.equals(error.getCode(), "-40000")) {
                        CustomToast.makeText(mActivity, R.string.ec_cat_not_connect).show();
                    }
                    catDetailBean.setUpdatestate(-1);
                }
                // The state is written to the database as well as to the shared record.
                catDetailBean.save();
                mAdapter.notifyItemChanged(finalI, "refresh");
                if (len != -1 && finalI == len - 1) {
                    getRomSateEnd();
                }
            }

            @Override
            public void onRom(boolean isHasUpdate, boolean isForceUpdate, String romVersion, UpdateMessage.DataBean.CatVersionBean latestBean) {
                // Stores the version the device reports, whether or not an update exists.
                catDetailBean.setDiskId(romVersion);
                // State 10 comes only when an update exists and the latest version's details came
                // with it; the link and version are then stored for the update task. An update
                // without details and no update both give 51.
                if (isHasUpdate) {
                    if (latestBean != null) {
                        catDetailBean.setUpdatestate(10);
                        catDetailBean.setUpdateLink(latestBean.getDllink());
                        catDetailBean.setNewdiskId(latestBean.getVer());
                    } else {
                        catDetailBean.setUpdatestate(51);
                    }
                } else {
                    catDetailBean.setUpdatestate(51);
                }
                catDetailBean.save();
                mAdapter.notifyItemChanged(finalI, "refresh");
                if (len != -1 && finalI == len - 1) {
                    getRomSateEnd();
                }
            }
        });
    }

    /**
     * Shows the list that initView hid and closes the loading dialog.
     */
    private void getRomSateEnd() {
        mRcv.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
    }

    /**
     * Row clicks act by state: -2 or -1 starts a single new check with len -1, 10 queues the
     * update, and any other state does nothing.
     */
    private void initListener() {
        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener() {
            @Override
            public void onClick(View view, int position) {
                super.onClick(view, position);
                CatDetailBean catDetailBean = mCatList.get(position);
                switch (catDetailBean.getUpdatestate()) {
                    case -2:
                    case -1:// 检查失败
                        checkCatDriveVersion(catDetailBean, position, -1, true);
                        break;
                    case 10:// 有新版本
                        mCatUpdateManager.addTask(catDetailBean, new myCatUpdateListener());
                        break;
                    default:

                        break;
                }
            }
        });
    }

    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        // Placeholder title, replaced by the record count after the server reply.
        mTitleBar.setCommTitleText(R.string.about);
        mTitleBar.showRightTextView(R.string.batchupdate_all);
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                onBackPressed();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                // Queues every record, whatever its update state.
                for (CatDetailBean catDetailBean : mCatList) {
                    mCatUpdateManager.addTask(catDetailBean, new myCatUpdateListener());
                }
            }
        });
        updatetTipTv = (TextView) findview(R.id.update_tip);
        mRcv = (PullableRecyclerView) findview(R.id.rcv);
        mRcv.setVerticalLinearlayoutmanager();
        // Reads all stored records; the adapter below is built on this exact list object.
        mCatList = Dbutils.getCatDetailBeanDao().queryBuilder().list();
        mAdapter = new BatchUpdateAdapter(mActivity, mCatList);
        // Row spacing of 14 dp, converted to pixels for the current screen density.
        float decorationHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        Drawable decorationDrawable = ContextCompat.getDrawable(mActivity, R.drawable.filedetail_decoration_bg);
        mRcv.addItemDecoration(new VerticalDecoration(decorationDrawable, decorationHeight));
        mRcv.setAdapter(mAdapter);
        // Hidden until the version checks end.
        mRcv.setVisibility(View.GONE);
    }

    /**
     * Leaving is refused with a toast while any record is in state 20, 30 or 40. State 40 is also
     * the state a -45001 check error sets when it queues an update.
     */
    @Override
    public void onBackPressed() {
        boolean isUpdate = false;
        for (CatDetailBean catDetailBean : mCatList) {
            if (catDetailBean.getUpdatestate() == 30 ||
                    catDetailBean.getUpdatestate() == 40 ||
                    catDetailBean.getUpdatestate() == 20) {
                isUpdate = true;
            }
        }
        if (isUpdate) {
            CustomToast.makeText(this, R.string.romisupdateing).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each callback finds the row through equals on the record the manager passes, stores that
     * object in its place so later reads see its state, and redraws the row. Records no longer in
     * the list are ignored.
     */
    private class myCatUpdateListener extends CatUpdateListener {

        @Override
        public void onDownloadROMProgress(CatDetailBean catDetailBean, int progress) {
            Log.d("applog", "批量升级 下载ROM:" + catDetailBean + ",progress:" + progress);
            int i = mCatList.indexOf(catDetailBean);
            if (i >= 0 && i < mCatList.size()) {
                mCatList.set(i, catDetailBean);
                mAdapter.notifyItemChanged(i, "refresh");
            }
        }

        @Override
        public void onInstallROM(CatDetailBean catDetailBean) {
            Log.d("applog", "批量升级 安装ROM:" + catDetailBean);
            int i = mCatList.indexOf(catDetailBean);
            if (i >= 0 && i < mCatList.size()) {
                mCatList.set(i, catDetailBean);
                mAdapter.notifyItemChanged(i, "refresh");
            }
        }

        @Override
        public void onAdd(CatDetailBean catDetailBean) {
            LogUtils.LogE("批量升级 加入线程池：" + catDetailBean);
            int i = mCatList.indexOf(catDetailBean);
            if (i >= 0 && i < mCatList.size()) {
                mCatList.set(i, catDetailBean);
                mAdapter.notifyItemChanged(i, "refresh");
            }
        }

        @Override
        public void onError(CatDetailBean catDetailBean, String errMsg) {
            LogUtils.LogE("批量升级 错误：" + catDetailBean + "," + errMsg);
            int i = mCatList.indexOf(catDetailBean);
            if (i >= 0 && i < mCatList.size()) {
                mCatList.set(i, catDetailBean);
                mAdapter.notifyItemChanged(i, "refresh");
            }
        }
    }
}
