/*
 * Shows the upload or download transfer-task list for a cloud drive and lets the user switch
 * between the two, pause, resume, retry or delete single tasks, and clear task groups in bulk. The
 * presenter loads tasks for the current tab and reports back through transportReturn or failed.
 * While the screen is resumed, an RxJava interval repeats that load every 4 seconds, and stop
 * cancels it. The isDownloadTask flag is shared by the tabs, the presenter call, the list item
 * view and the batch request, so all of them follow the same tab. Single and batch operations go
 * straight to the remote nas endpoint, and on success they restart polling at once so the list
 * shows the change.
 */
package com.jalterel.catdrive.baidu.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.jalterel.catdrive.baidu.OperateTaskDialog;
import com.jalterel.catdrive.baidu.R;
import com.jalterel.catdrive.baidu.adapter.BaiduSlideCallback;
import com.jalterel.catdrive.baidu.adapter.BaiduTaskFloatViewImpl;
import com.jalterel.catdrive.baidu.adapter.BaiduTaskListAdapter;
import com.jalterel.catdrive.baidu.adapter.BaiduTaskListViewImpl;
import com.jalterel.catdrive.baidu.bean.BaiduBaseBean;
import com.jalterel.catdrive.baidu.bean.BaiduTaskBean;
import com.jalterel.catdrive.baidu.http.BaiduNetUtil;
import com.jalterel.catdrive.baidu.http.BaiduServerCallBack;
import com.jalterel.catdrive.baidu.mvp.BaiduReturn;
import com.jalterel.catdrive.baidu.mvp.BaiduTranportImpl;
import com.jalterel.catdrive.baidu.util.BaiduParamUtil;
import com.jalterel.catdrive.baidu.util.BaiduUtils;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.VerticalDecoration;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.recyclerviewslide.SlideTouchHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/baidu/BaiduTransportActivity")
public class BaiduTransportActivity extends BaiduBaseActivity<BaiduTranportImpl>
        implements View.OnClickListener, BaiduReturn.getTransportCallBack,
        OnItemClickListener {

    /**
     * The upload and download indicator views sit under the two tab labels; only the active tab's
     * indicator is visible.
     */
    private View notaskView, trasnportHeadLayout, uploadView, downloadView;
    private ImageView noTransportImageView, backImageView, moreImageView;
    private TextView failedTv, upload2baiduTv, download2CatTv;
    private View loadFailView;
    private PullableRecyclerView mRcv;
    private PullToRefreshLayout mPullToRefreshLayout;
    /**
     * Maps adapter view-type keys to the item views that draw them; it is filled once in initView.
     */
    private SparseArray<AbsBaseViewItem> mSparseArray;
    private BaiduTaskListViewImpl mBaiduTaskListViewImpl;
    private BaiduTaskFloatViewImpl mBaiduTaskFloatViewImpl;
    private BaiduTaskListAdapter mAdapter;
    private OperateTaskDialog mOperateTaskDialog;
    /**
     * Starting list handed to the adapter; later data arrives through submitList, not by editing
     * this field.
     */
    private List<BaiduTaskBean> mList = new ArrayList<>();
    /**
     * Holds the current polling subscription so that stop can cancel it before a new one starts or
     * when the screen stops.
     */
    private Disposable mTaskDisposable;//请求任务调度
    private static final int BATCHOPERATE_ACTION_DEL = 1;//批量删除
    private static final int BATCHOPERATE_ACTION_CLEAR = 2;//清空
    private static final int BATCHOPERATE_STATUS_TASKING = 1;//进行中
    private static final int BATCHOPERATE_STATUS_TASKSUCCESS = 2;//已完成
    private static final int BATCHOPERATE_STATUS_TASKFAILED = 3;//失败

    private static final int SINGLEOPERATE_ACTION_PAUSE = 1;//暂停
    private static final int SINGLEOPERATE_ACTION_CONTINUE = 2;//继续
    private static final int SINGLEOPERATE_ACTION_DEL = 3;//删除
    private static final int SINGLEOPERATE_ACTION_RETRY = 4;//重试
    private static final int SINGLEOPERATE_ACTION_USESPEEDUP = 5;//开启极速上传
    /**
     * True while the download tab is active. It is read by every load, by the list item view and
     * by the batch request type, so each tab switch must update all of them together.
     */
    private boolean isDownloadTask = false;

    /**
     * Placeholder rows inserted into each non-empty result as section markers; the negative
     * statuses -1000 and -1001 keep them apart from real task statuses.
     */
    private BaiduTaskBean taskingBean, successBean;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_tranport;
    }

    @Override
    protected void initView() {
        // The caller picks the starting tab through the isDownloadTask extra; it defaults to the
        // upload tab.
        isDownloadTask = getIntent().getBooleanExtra("isDownloadTask", false);
        mOperateTaskDialog = new OperateTaskDialog(mActivity);
        taskingBean = new BaiduTaskBean();
        taskingBean.setName("tasking");
        taskingBean.setTask_id("----tasking");
        // Only taskingBean gets a task id; successBean has none set here.
        taskingBean.setStatus(-1000);
        successBean = new BaiduTaskBean();
        successBean.setName("success");
        successBean.setStatus(-1001);

        mLoadingDialog = new LoadingDialog(mActivity);
        mLoadingDialog.showTitle(R.string.loading);
        initHeader();
        notaskView = findViewById(R.id.notaskRela);
        failedTv = findViewById(R.id.failedTv);
        noTransportImageView = findViewById(R.id.noImageView);
        loadFailView = findViewById(R.id.loadFailRela);
        mPullToRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mRcv = findViewById(R.id.rcv);
        mRcv.enablePullUpToLoadMore(false);
        mRcv.enablePullDownToRefresh(false);
        // Pull-up and pull-down are turned off on the list itself, so new data comes only from
        // polling and the operations below.
        mRcv.setVerticalLinearlayoutmanager();
        RecyclerView.ItemAnimator itemAnimator = mRcv.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(300);
            itemAnimator.setAddDuration(300);
            itemAnimator.setMoveDuration(300);
            // Removals have no animation, so deleted or cleared rows disappear at once, while
            // changes, adds and moves animate over 300 ms.
            itemAnimator.setRemoveDuration(0);

        }
        mSparseArray = new SparseArray<>();
        mBaiduTaskListViewImpl = new BaiduTaskListViewImpl(mActivity);
        mBaiduTaskListViewImpl.setDownload(isDownloadTask);
        mBaiduTaskFloatViewImpl = new BaiduTaskFloatViewImpl(mActivity);
        // Keys 0 and 2 share the same list item view, and key 1 uses the float view, which also
        // receives the tasking and success counts.
        mSparseArray.append(0, mBaiduTaskListViewImpl);
        mSparseArray.append(2, mBaiduTaskListViewImpl);
        mSparseArray.append(1, mBaiduTaskFloatViewImpl);
        mAdapter = new BaiduTaskListAdapter(mActivity, mList, mSparseArray, true);
        mRcv.setAdapter(mAdapter);
        mAdapter.setClickListener(this);
        // Adds swipe handling to the rows, keyed on the string slideContainer, which shows the
        // per-row controls such as the delete button.
        BaiduSlideCallback callback = new BaiduSlideCallback("slideContainer");
        SlideTouchHelper helper = new SlideTouchHelper(callback);
        helper.attachToRecyclerView(mRcv);
        mRcv.addItemDecoration(new VerticalDecoration());
    }

    // 头部初始化
    private void initHeader() {
        trasnportHeadLayout = findViewById(R.id.transporthead);
        trasnportHeadLayout.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        backImageView = findViewById(R.id.backImageView);
        moreImageView = findViewById(R.id.moreImageView);
        upload2baiduTv = findViewById(R.id.upload2baiduTv);
        download2CatTv = findViewById(R.id.download2CatTv);
        uploadView = findViewById(R.id.uploadView);
        downloadView = findViewById(R.id.downloadView);
        View proveView = findViewById(R.id.proveView);
        ViewGroup.LayoutParams lp = proveView.getLayoutParams();
        // Sizing this spacer to the status bar height pushes the header content below the status
        // bar.
        lp.height = ScreenUtils.getStatusHeight(mActivity);
        proveView.setLayoutParams(lp);
        // The active tab label is white and shows its indicator; the other label is gray and its
        // indicator is invisible but still takes up space.
        if (isDownloadTask) {
            upload2baiduTv.setTextColor(ContextCompat.getColor(mActivity, R.color.baiduupload_gray));
            download2CatTv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            downloadView.setVisibility(View.VISIBLE);
            uploadView.setVisibility(View.INVISIBLE);
        } else {
            upload2baiduTv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            download2CatTv.setTextColor(ContextCompat.getColor(mActivity, R.color.baiduupload_gray));
            downloadView.setVisibility(View.INVISIBLE);
            uploadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

        backImageView.setOnClickListener(this);
        moreImageView.setOnClickListener(this);
        upload2baiduTv.setOnClickListener(this);
        download2CatTv.setOnClickListener(this);
        mPullToRefreshLayout.setOnRefreshListener(mPullToRefreshLayout.new SimpleRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
            }
        });
        // Clicking the load-failure view only records the click for analytics; it does not start a
        // reload.
        loadFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Each dialog choice clears one status group (in progress, completed or failed) for the
        // current tab; none of them passes task ids.
        mOperateTaskDialog.setOnItemClick(new OperateTaskDialog.OnItemClick() {
            @Override
            public void onClearAllProcessingClick(View view) {
                operateBatchTask(BATCHOPERATE_ACTION_CLEAR, BATCHOPERATE_STATUS_TASKING, "");
            }

            @Override
            public void onClearAllSuccess(View view) {
                operateBatchTask(BATCHOPERATE_ACTION_CLEAR, BATCHOPERATE_STATUS_TASKSUCCESS, "");
            }

            @Override
            public void onClearFailedClick(View view) {
                operateBatchTask(BATCHOPERATE_ACTION_CLEAR, BATCHOPERATE_STATUS_TASKFAILED, "");
            }
        });
    }

    @Override
    protected void loadNetData() {
        mPresenter.loadTask(isDownloadTask);

    }

    @Override
    protected BaiduTranportImpl createPresenter() {
        return new BaiduTranportImpl(mActivity, this);
    }

    @Override
    public void transportReturn(List<BaiduTaskBean> dataBeans) {
        // Counts are taken before the placeholder rows are added, so they cover real tasks only.
        int[] countArray = getTaskingAndSuccessCount(dataBeans);
        if (dataBeans.isEmpty()) {
            notaskView.setVisibility(View.VISIBLE);
            if (isDownloadTask) {
                noTransportImageView.setImageResource(R.mipmap.wuxiazai);
            } else {
                noTransportImageView.setImageResource(R.mipmap.wushangchuan);
            }
        } else {
            notaskView.setVisibility(View.GONE);
            loadFailView.setVisibility(View.GONE);
            // The success marker goes in first at index taskCount, and then the tasking marker is
            // put at index 0. This relies on in-progress tasks coming first in the list. Example:
            // with 3 in-progress and 2 done tasks, [t,t,t,s,s] becomes [t,t,t,S,s,s], then
            // [T,t,t,t,S,s,s].
            dataBeans.add(countArray[0], successBean);
            dataBeans.add(0, taskingBean);
        }
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // This also runs for an empty result, so the float view gets counts 0 and 0.
        mBaiduTaskFloatViewImpl.setTaskingAndSuccessCount(countArray[0], countArray[1]);

        // The list passed in is changed in place by the inserts above and then handed to the
        // adapter.
        mAdapter.submitList(dataBeans);
        Log.e(TAG, "刷新" + countArray[0]);
    }

    @Override
    public void failed(BaiduBaseBean dataBeans) {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // The failure view appears only when nothing is shown yet, so a failed poll keeps the last
        // good list on screen.
        if (mAdapter.getList().isEmpty()) {
            loadFailView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 定时任务调度请求数据
     *
     * @param initialDelay 初始化延迟时间
     */
    private void excuteTask(long initialDelay) {
        // Cancels any earlier interval first, so only one polling chain runs at a time, even after
        // repeated tab switches or operations.
        stop();
        // Fires first after initialDelay and then every 4000 ms. Example: excuteTask(2000) loads
        // at 2 s, 6 s, 10 s; excuteTask(0) loads at once, then at 4 s and 8 s.
        mTaskDisposable = Observable.interval(initialDelay, 4000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mPresenter.loadTask(isDownloadTask);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A 2-second first delay on resume, including the first time the screen is shown.
        excuteTask(2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops while the screen is not visible and restarts in onResume.
        stop();
    }

    /**
     * Public and safe to call repeatedly: it does nothing when no subscription exists or when it
     * is already disposed.
     */
    public void stop() {
        if (mTaskDisposable != null) {
            if (!mTaskDisposable.isDisposed()) {
                mTaskDisposable.dispose();
            }
        }
    }

    /**
     * Returns {taskCount, successCount}. A bean counted as current is never also counted as a
     * success because of the else-if.
     */
    private int[] getTaskingAndSuccessCount(List<BaiduTaskBean> list) {
        int successCount = 0;
        int taskCount = 0;
        for (BaiduTaskBean bean : list) {
            if (bean.isCurrentTask()) {
                taskCount++;
            } else if (bean.isTaskSuccess()) {
                successCount++;
            }
        }
        return new int[]{taskCount, successCount};
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.upload2baiduTv) {
            // Switching only happens when the other tab was active; tapping the tab that is
            // already active does nothing. The loading dialog shown here is closed by
            // transportReturn or failed.
            if (isDownloadTask) {
                isDownloadTask = false;
                upload2baiduTv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                download2CatTv.setTextColor(ContextCompat.getColor(mActivity, R.color.baiduupload_gray));
                downloadView.setVisibility(View.INVISIBLE);
                uploadView.setVisibility(View.VISIBLE);
                mLoadingDialog.show();
                mBaiduTaskListViewImpl.setDownload(isDownloadTask);
                // Restarting at delay 0 replaces the old tab's polling chain and loads the new tab
                // at once.
                excuteTask(0);
            }
        } else if (id == R.id.download2CatTv) {
            if (!isDownloadTask) {
                isDownloadTask = true;
                upload2baiduTv.setTextColor(ContextCompat.getColor(mActivity, R.color.baiduupload_gray));
                download2CatTv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                downloadView.setVisibility(View.VISIBLE);
                uploadView.setVisibility(View.INVISIBLE);
                mLoadingDialog.show();
                mBaiduTaskListViewImpl.setDownload(isDownloadTask);
                excuteTask(0);
            }

        } else if (id == R.id.backImageView) {
            finish();
        } else if (id == R.id.moreImageView) {
            boolean hasCurrentTask = false;
            boolean hasSuccess = false;
            boolean hasFailed = false;
            // The scan covers the adapter's list, so the placeholder rows are checked too. Failure
            // is tested on its own, so a bean can set hasFailed as well as one of the other flags.
            List<BaiduTaskBean> parlist = mAdapter.getList();
            for (BaiduTaskBean bean : parlist) {
                if (bean.isCurrentTaskWithoutFailed()) {
                    hasCurrentTask = true;
                } else if (bean.isTaskSuccess()) {
                    hasSuccess = true;
                }
                if (bean.getStatus() == BaiduUtils.TASK_FAILED) {
                    hasFailed = true;
                }
            }
            mOperateTaskDialog.initOperate(hasCurrentTask, hasSuccess, hasFailed);
            mOperateTaskDialog.show();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        List<BaiduTaskBean> parlist = mAdapter.getList();
        // The position indexes the adapter list, which includes the placeholder rows, so it
        // matches what is on screen.
        BaiduTaskBean clickBean = parlist.get(position);
        int id = v.getId();
        if (id == R.id.contentLayout) {
            // A tap on the row body does something only for failed tasks, where it asks for a
            // retry.
            if (clickBean.getStatus() == BaiduUtils.TASK_FAILED) {
                operateSingleTask(clickBean.getTask_id(), SINGLEOPERATE_ACTION_RETRY);
            }
        } else if (id == R.id.operateReal) {
            int status = clickBean.getStatus();
            // The operate button toggles between paused and running tasks; for any other status it
            // does nothing.
            if (status == BaiduUtils.TASK_PAUSE) {
                operateSingleTask(clickBean.getTask_id(), SINGLEOPERATE_ACTION_CONTINUE);
            } else if (status == BaiduUtils.TASK_ING) {
                operateSingleTask(clickBean.getTask_id(), SINGLEOPERATE_ACTION_PAUSE);
            }
        } else if (id == R.id.delTv) {
            operateSingleTask(clickBean.getTask_id(), SINGLEOPERATE_ACTION_DEL);
        }
    }

    /**
     * 单个任务操作―暂停、继续、删除、重试
     */
    private void operateSingleTask(String task_id, int action) {
        // Each request builds its own loading dialog, closed in both callbacks, so overlapping
        // requests do not share one dialog.
        LoadingDialog loading = new LoadingDialog(mActivity);
        loading.showTitle(R.string.loading);
        loading.show();
        // Task id and action code are formatted into the query, and the shared common parameters
        // are appended directly after the action value.
        String url = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=operate&task_id=%s&action=%d%s",
                task_id, action, BaiduUtils.mCommParameter);
        BaiduNetUtil.getInstance().Get_(url, TAG, new BaiduServerCallBack<BaiduBaseBean>(mActivity) {

            @Override
            public void onNetRequestSuccess(BaiduBaseBean response) {
                loading.dismiss();
                // On success, polling restarts at once so the changed task state appears without
                // waiting for the next 4-second tick.
                excuteTask(0);
            }

            @Override
            public void onNetRequestError(BaiduBaseBean e) {
                // On error the base callback's handling runs first, then the dialog closes;
                // polling keeps its old schedule.
                super.onNetRequestError(e);
                loading.dismiss();
            }
        });
    }

    /**
     * 批量删除任务
     */
    private void operateBatchTask(int action, int status, String task_ids) {
        LoadingDialog loading = new LoadingDialog(mActivity);
        loading.showTitle(R.string.loading);
        loading.show();
        String param, url;
        url = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=batch%s", BaiduUtils.mCommParameter);
        // The batch request acts on the active tab's tasks: type 1 for uploads and 2 for
        // downloads.
        int task_type = isDownloadTask ? 2 : 1;//1上传任务，2下载任务
        // The action, status group and task ids go in the POST body built by the param helper;
        // only the method and the common parameters are in the URL.
        param = BaiduParamUtil.operateBatchTaskParam(task_type, action, status, task_ids);
        BaiduNetUtil.getInstance().PostBaidu_(url, TAG, param, new BaiduServerCallBack<BaiduBaseBean>(mActivity) {

            @Override
            public void onNetRequestSuccess(BaiduBaseBean response) {
                loading.dismiss();
                excuteTask(0);
            }

            @Override
            public void onNetRequestError(BaiduBaseBean e) {
                super.onNetRequestError(e);
                loading.dismiss();
            }
        });
    }
}
