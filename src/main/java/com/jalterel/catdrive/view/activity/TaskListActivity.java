/*
 * Shows the transfer queue for the currently selected cat device as one RecyclerView list and
 * keeps it in step with the upload and download managers. getData rebuilds the list from the
 * database in this layout: a header at index 0, the ongoing tasks oldest first, a second header,
 * then the completed tasks newest first. EventBus messages from the managers update single rows in
 * place, and a finished row is moved across the second header with a DiffUtil animation through
 * MyHandler. MyHandler also runs the delayed bulk clear, retry and reload jobs. A speed callback
 * and online messages choose the coloured tip bar, and a banner ad is loaded into a container
 * below the list.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyLinearLayoutManager;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.presenter.NetSpeedGetImpl;
import com.jalterel.catdrive.presenter.NewCatdiskget;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.CatOnlineMessage;
import com.jalterel.catdrive.projo.eventbus.DownloadMessage;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.projo.eventbus.TaskIngMessage;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.ui.receiver.NetStateBroadcastReceiver;
import com.jalterel.catdrive.util.TaskListDiffCllBack;
import com.jalterel.catdrive.util.compartor.BeanfileTimeCompartor;
import com.jalterel.catdrive.util.compartor.BeanfileTimeCompartorDesc;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileDownloadManager;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUploadManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.SavedPreferenceUtils;
import com.jalterel.catdrive.utils.TTAdManagerHolder;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.adapter.TasklistAdapter;
import com.jalterel.catdrive.view.widget.TaskListDecoration;
import com.jalterel.catdrive.view.widget.dialog.NormalDialog;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.view.widget.dialog.TaskDialog;
import com.jalterel.catdrive.view.widget.swipe.SwipeMenuRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class TaskListActivity extends APPBaseActivity implements View.OnClickListener {

    /**
     * These "what" codes are handled in MyHandler.dispatchMessage.
     */
    private static final int CLEARALLPROCESSING = 1;
    private static final int CLEARALLFAILED = 2;
    private static final int RETRYFAILED = 3;
    private static final int DELAYGETDATA = 4;
    private static final int CHANEGDATA = 5;
    /**
     * Tip-bar modes passed to initType. Any other value, such as -1, hides the bar.
     */
    private static final int TASK_TYPE_OUTRWIFI = 1;
    private static final int TASK_TYPE_INNERWIFI = 2;
    private static final int TASK_TYPE_INNERWIFI_EXCEPTION = 3;
    private static final int TASK_TYPE_OFFLINE = 4;

    private CommTitleBar mTitleBar;
    public TextView taskingCountTv;
    public TextView operateTaskTv;
    public TextView compeleteCountTv;
    public TextView clearTaskTv;
    private SwipeMenuRecyclerView mRecyclerView;
    private MyLinearLayoutManager mManager;
    private ImageView tipImageView;
    private TextView tipTextView, txtAdd;
    private TaskDialog mTaskDialog;
    private LinearLayout topheader1;
    private LinearLayout topheader2;
    private LinearLayout tipLayout;
    private TasklistAdapter mAdapter;
    /**
     * Rows in getData's header layout. It is replaced wholesale by newTasklist after a move
     * animation, so do not hold references to the old list.
     */
    private List<BeanFile> tasklist = new ArrayList<>();


    /**
     * Set true by starting, end and error events and false by pause events, endall and each
     * getData. It decides whether the first header button pauses or resumes.
     */
    private boolean isStarting = false;
    private TextView speedTextView;
    /**
     * Events are ignored until onResume or the refresh event has loaded the list once, so row
     * indices are never resolved against an empty list.
     */
    private boolean allreadyInit = false;
    private MyHandler mHandler;
    /**
     * Set while changeItem prepares a move; getData returns early while it is set. Both event
     * handlers clear it again on their next message.
     */
    private boolean isChangeIng = false;
    /**
     * Cloned copy of tasklist with one row moved, built by changeItem and swapped in by the
     * CHANEGDATA case.
     */
    private List<BeanFile> newTasklist;
    private NetSpeedGetImpl mNetSpeedGet;
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    /**
     * Time when render() was called on the ad, used only to log how long rendering took.
     */
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;


    /**
     * Stores the ongoing count in the first header label and in the adapter, then refreshes the
     * pause or continue button. A negative count, such as the -2 getTaskIngCount returns when the
     * second header is missing, is shown as 0.
     */
    public void setOnGoingText(int count) {
        LogE("setOnGoingText:" + count);
        if (count < 0) count = 0;
        String text = getString(R.string.processing, count);
        taskingCountTv.setText(text);
        mAdapter.setTaskingCount(count);
        setClickable();
        //没有正在进行的任务时，隐藏提示栏
        if (count == 0) {
            // With no ongoing transfers, the tip bar is hidden through the default branch of
            // initType.
            initType(-1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one when the
        // activity is reused.
        setIntent(intent);
    }

    /**
     * Hides the pause or continue button whenever the adapter reports no ongoing tasks, so it
     * cannot be tapped on an empty section.
     */
    private void setClickable() {
        if (mAdapter.getTaskingCount() == 0) {
            operateTaskTv.setVisibility(View.GONE);
            operateTaskTv.setClickable(false);
        } else {
            operateTaskTv.setVisibility(View.VISIBLE);
            operateTaskTv.setClickable(true);
        }
    }

    /**
     * Updates the completed header label and its clear button, then redraws the second header row.
     * That row sits at taskingCount + 1 because index 0 holds the first header; for example, with
     * 2 ongoing tasks it is at position 3.
     */
    public void setCompleteText(int count) {
        if (count < 0) count = 0;
        compeleteCountTv.setText(getString(R.string.compeletealready, count));
        if (count <= 0) {
            clearTaskTv.setVisibility(View.GONE);
        } else {
            clearTaskTv.setVisibility(View.VISIBLE);
            clearTaskTv.setClickable(true);
        }
        mAdapter.setAlreadyCount(count);
        int taskdoingCount = mAdapter.getTaskingCount();
        mAdapter.notifyItemChanged(taskdoingCount + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reset before super.onCreate so no transfer event is handled before the first load.
        allreadyInit = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The handler is created before initView and initListener because the dialog callbacks
        // post messages to it.
        mHandler = new MyHandler(this);
        initView();
        initListener();
        mExpressContainer = findViewById(R.id.express_container);
        // The ad loader must exist before loadExpressAd, which uses it straight away.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadExpressAd("AD_CODE_ID_PLACEHOLDER");
    }

    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mTitleBar.setCommTitleText(R.string.task_list);
        // The right-hand icon opens the task menu dialog.
        mTitleBar.showRightImageView(R.mipmap.gengduoshang_white);
        mTitleBar.setOnClick(new SimpleTitleBarClick() {

            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                BeanFileDao uploadDao = Dbutils.getUploadDao();
                // Before the menu opens, the dialog is told whether there are no ongoing tasks and
                // whether the current device has no failed rows, meaning state 3 on either
                // direction.
                mTaskDialog.setClickAllText(mAdapter.getTaskingCount() == 0);
                QueryBuilder<BeanFile> builder = uploadDao.queryBuilder().whereOr(BeanFileDao.Properties.UploadState.eq(3), BeanFileDao.Properties.DownloadState.eq(3));
                WhereCondition where3 = BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn());
                builder.where(where3);
                List<BeanFile> list = builder.list();
                mTaskDialog.setClickFailed(list.size() == 0);
                mTaskDialog.show();
            }
        });
        tipLayout = findViewById(R.id.tipLayout);
        tipImageView = findViewById(R.id.tipImageView);
        tipTextView = findViewById(R.id.tipTextView);
        txtAdd = (TextView) findview(R.id.atl_txtAdd);
        speedTextView = findViewById(R.id.speedTextView);
        maskView = (TextView) findview(R.id.MaskView);
        mTaskDialog = new TaskDialog(this);
        mRecyclerView = findViewById(R.id.rcv);
        // Each row gets a divider inset by the verticaldecoration_leftmargin dimension.
        mRecyclerView.addItemDecoration(new TaskListDecoration(getResources().getDimension(R.dimen.verticaldecoration_leftmargin)));
        topheader1 = findViewById(R.id.topheader1);
        topheader2 = findViewById(R.id.topheader2);
        topheader2.setVisibility(View.GONE);
        taskingCountTv = findViewById(R.id.tv_type1);
        operateTaskTv = findViewById(R.id.tv_op1);
        compeleteCountTv = findViewById(R.id.tv_type2);
        clearTaskTv = findViewById(R.id.tv_op2);

        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Bundle bundle = new Bundle();
                bundle.putString("url", FileManager.Stroage_URL);
                bundle.putString("title", "闪传计划");
                UiUtlis.intentUI(TaskListActivity.this, HtmlMiningActivity.class, bundle, false);
                SensorsUtils.catDriveClick(Api.sn, "更多-闪存");
            }
        });

        mManager = new MyLinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        // The adapter holds the list object it is given. CHANEGDATA swaps the list, so it also
        // calls setDatas to keep both pointing at the same list.
        mAdapter = new TasklistAdapter(this, tasklist);
        mRecyclerView.setAdapter(mAdapter);
        // The callback picks the tip mode. Online state 4 always shows the offline bar. Otherwise,
        // if either manager has an active transfer, the inner Wi-Fi modes are used when
        // MyApplication.innerWifi is set, split by the isWiFi flag; when it is not set, the outer
        // mode is used. With no active transfer the bar is hidden.
        mNetSpeedGet = new NetSpeedGetImpl(mActivity, new NewCatdiskget.NetSpeedReturn() {
            @Override
            public void onSpeed(long uploadSpeed, long downSpeed, long speed, boolean isWiFi, int online) {
                Log.d("NetSpeedGetImpl2", uploadSpeed + "," + downSpeed + "," + speed + "," + isWiFi + "," + online);
                if (online == 4) {//猫云断开
                    initType(4);
                } else if (FileUploadManager.getInstance().isUoloading() || FileDownloadManager.getInstance().isDownloading()) {//有任务
                    if (MyApplication.innerWifi) {
                        initType(isWiFi ? TASK_TYPE_INNERWIFI : TASK_TYPE_INNERWIFI_EXCEPTION);
                    } else {
                        initType(TASK_TYPE_OUTRWIFI);
                    }
                } else {//无任务
                    initType(-1);
                }
            }
        });
    }


    /**
     * Must run after initView, because it attaches to the views and dialog created there.
     */
    private void initListener() {
        operateTaskTv.setOnClickListener(this);
        clearTaskTv.setOnClickListener(this);
        mRecyclerView.addOnScrollListener(new MyScrollListener());
        mTaskDialog.setOnItemClick(new TaskDialog.OnItemClick() {
            @Override
            public void onClearAllProcessingClick(View v) {
                // Ongoing rows are paused and saved first. The delete then happens 300 ms later in
                // the CLEARALLPROCESSING case, after the managers have been told to pause.
                restartOrpause(true, false);
                mHandler.sendEmptyMessageDelayed(CLEARALLPROCESSING, 300);
                AnimateToast.makeTextAnim(TaskListActivity.this, R.string.processing_task_hasbeenclear, 0, R.style.Lite_Animation_Toast).show();
            }

            @Override
            public void onRetryFailedClick(View v) {
                // A retry first resumes every unfinished row through the mobile-data check.
                // continueTask then schedules the retry broadcast.
                restartOrpause(false, true);
            }

            @Override
            public void onClearFailedClick(View v) {
                // Deleting failed rows and reloading run 100 ms later in the CLEARALLFAILED case.
                mHandler.sendEmptyMessageDelayed(CLEARALLFAILED, 100);
                AnimateToast.makeTextAnim(TaskListActivity.this, R.string.clear_failedtasgk, 0, R.style.Lite_Animation_Toast).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the speed callback so it no longer updates views of a destroyed activity.
        mNetSpeedGet.detach();
    }

    /**
     * Pausing marks every non-header row paused (state 4), saves them in one transaction and then
     * tells both managers to pause. Download rows in state 0 keep their state, and so do upload
     * rows in state 0 or 7. Resuming goes through continueTask, but on mobile data it first asks
     * the user unless the Hawk switch is already on.
     */
    private void restartOrpause(final boolean pause, final boolean retryFailed) {
        final FileUploadManager upInstance = FileUploadManager.getInstance();
        final FileDownloadManager dlInstance = FileDownloadManager.getInstance();
        if (pause) {//全部暂停
            for (BeanFile file : tasklist) {
                if (!file.ishead()) {
                    if (file.isDownLoad()) {
                        if (file.getDownloadState() != 0) {
                            file.setDownloadState(4);
                        }
                    } else {
                        if (file.getUploadState() != 7 && file.getUploadState() != 0) {
                            file.setUploadState(4);
                        }
                    }
                }
            }
            // The new states are written to the database before the managers are called, so a
            // reload from the database shows the same states as the list.
            Dbutils.getUploadDao().saveInTx(tasklist);
            mAdapter.notifyDataSetChanged();
            LogUtils.LogE("任务列表手动暂停");
            upInstance.pauseAll();
            dlInstance.pauseAllTask();
        } else {
            //判断是否是 流量网络环境
            if (NetStateBroadcastReceiver.isTraffic && !Hawk.get("switch_up_download_with_flow", false)) {
                NormalDialog dialog = new NormalDialog(TaskListActivity.this);
                dialog.setContentTvText(R.string.up_download_with_3G);
                dialog.show();
                dialog.setDialogClick(new SimpleDialogClick() {
                    @Override
                    public void onSure(String type) {
                        Hawk.put("switch_up_download_with_flow", true);
                        continueTask(upInstance, dlInstance, retryFailed);
                    }
                });
            } else {
                continueTask(upInstance, dlInstance, retryFailed);
            }
        }
    }

    /**
     * Marks the same set of rows as the pause branch with state 2, saves them, then asks both
     * managers to restore their queues. Failed rows (state 3) are included, because only states 0
     * and 7 are skipped.
     */
    private void continueTask(FileUploadManager upInstance, FileDownloadManager dlInstance, boolean retryFailed) {
        for (BeanFile file : tasklist) {
            if (!file.ishead()) {
                if (file.isDownLoad()) {
                    if (file.getDownloadState() != 0) {
                        file.setDownloadState(2);
                    }
                } else {
                    if (file.getUploadState() != 7 && file.getUploadState() != 0) {
                        file.setUploadState(2);
                    }
                }
            }
        }
        LogUtils.LogE("手动恢复");
        Dbutils.getUploadDao().saveInTx(tasklist);
        mAdapter.notifyDataSetChanged();
        upInstance.restoreToUpload();
        dlInstance.restoreToDownload();
        // With retryFailed, the RETRYFAILED case broadcasts "tasking_retryfailed" 100 ms later for
        // other subscribers to act on.
        if (retryFailed) {
            mHandler.sendEmptyMessageDelayed(RETRYFAILED, 100);
            AnimateToast.makeTextAnim(TaskListActivity.this, R.string.retain_failedtasgk, 0, R.style.Lite_Animation_Toast).show();
        } else {
            AnimateToast.makeTextAnim(this, R.string.task_hasbeen_continue, 0, R.style.Lite_Animation_Toast).show();
        }
    }


    /**
     * After confirmation, deletes rows of the current device whose upload and download states are
     * both 0, the same filter getData uses for the completed section. The list is reloaded even if
     * the delete throws.
     */
    public void clearCompeleted() {
        SureDialog dialog = new SureDialog(this);
        dialog.setTitleText(R.string.clearallsuccesstask);
        dialog.setSureText(R.string.confirm);
        dialog.show();
        dialog.setOnDialogClick(new SimpleDialogClick() {
            @Override
            public void onSure(String type) {
                super.onSure(type);
                BeanFileDao uploadDao = Dbutils.getUploadDao();
                WhereCondition where1 = BeanFileDao.Properties.UploadState.eq(0);
                WhereCondition where2 = BeanFileDao.Properties.DownloadState.eq(0);
                WhereCondition where3 = BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn());

                List<BeanFile> downloadlist = uploadDao.queryBuilder()
                        .where(where1, where2, where3)
                        .list();
                try {
                    uploadDao.deleteInTx(downloadlist);
                } catch (Exception e) {
                    LogUtils.LogE(getClass() + "清除已完成任务发生错误：", e);
                    e.printStackTrace();
                }
                getData();
                AnimateToast.makeTextAnim(TaskListActivity.this, R.string.completed_task_hasbeenclear, 0, R.style.Lite_Animation_Toast).show();
            }
        });
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Taps within 2000 ms of the last one are dropped, so one tap cannot both pause and
        // resume.
        if (FileUtil.isDoubleClick(2000)) return;
        switch (v.getId()) {
            case R.id.tv_op1:
                if (mAdapter.getTaskingCount() == 0) {
                    LogE("没有任务");
                    return;
                }
                // The pause choice is stored per session and device as true, and resume stores
                // false. On resume isStarting is not set here; the next starting event sets it.
                if (isStarting) {
                    SPUtils.saveBoolean_APP("task_" + FileManager.getSession() + FileManager.getCatSn(), true);
                    isStarting = false;
                    restartOrpause(true, false);
                    AnimateToast.makeTextAnim(TaskListActivity.this, R.string.task_hasbeen_paused, 0, R.style.Lite_Animation_Toast).show();
                    operateTaskTv.setText(R.string.continue_);
                } else {
                    SPUtils.saveBoolean_APP("task_" + FileManager.getSession() + FileManager.getCatSn(), false);
                    restartOrpause(false, false);
                }
                break;
            case R.id.tv_op2:
                clearCompeleted();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage messag) {
        String tag = messag.getTag();
        // Other code can post this tag to force a reload. It also marks the screen as loaded, the
        // same way onResume does.
        if (TextUtils.equals(tag, "event_refresh_tasklist")) {
            getData();
            if (isStarting) {
                operateTaskTv.setText(R.string.task_pauseall);
            } else {
                operateTaskTv.setText(R.string.continue_);
            }
            setClickable();
            allreadyInit = true;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadMessage messag) {
        if (!allreadyInit) {
            LogE("DownloadMessage not allready init");
            return;
        }
        // Any transfer message clears the move flag, so a later getData is no longer blocked.
        isChangeIng = false;
        String tag = messag.getTag();
        Log.e("dealtask", "DownloadMessage:" + messag);
        if (tag.equals("event_status_download_starting") ||
                tag.equals("event_status_download_end") ||
                tag.equals("event_status_download_error") ||
                tag.equals("event_status_download_pause")) {
            mNetSpeedGet.doSpeed();
            BeanFile fileDowned = messag.getCurrentFile();
            // indexOf depends on how BeanFile compares for equality. Index 0 is the first header
            // and -1 means not found, so both fall to the else branch, which only recounts the
            // ongoing section.
            int indexChanege = tasklist.indexOf(fileDowned);
            if (indexChanege > 0 && indexChanege < tasklist.size()) {
                tasklist.set(indexChanege, fileDowned);
                mAdapter.notifyItemChanged(indexChanege, "refresh");
                if (tag.equals("event_status_download_starting")) {
                    isStarting = true;
                    operateTaskTv.setText(R.string.task_pauseall);
                } else if (tag.equals("event_status_download_pause")) {
                    isStarting = false;
                    operateTaskTv.setText(R.string.continue_);
                    mNetSpeedGet.stop();
                } else if (tag.equals("event_status_download_error")) {
                    isStarting = true;
                    operateTaskTv.setText(R.string.task_pauseall);
                } else if (tag.equals("event_status_download_end")) {
                    isStarting = true;
                    operateTaskTv.setText(R.string.task_pauseall);
                    // A finished download is moved from the ongoing section to the completed
                    // section by changeItem.
                    changeItem(indexChanege);
                }
            } else {
                setOnGoingText(getTaskIngCount());
                mNetSpeedGet.stop();
            }
        } else if (tag.equals("event_status_download_endall")) {
            isStarting = false;
            operateTaskTv.setText(R.string.continue_);
            // After all downloads end, the full reload waits 400 ms in the DELAYGETDATA case.
            mHandler.sendEmptyMessageDelayed(DELAYGETDATA, 400);
            mNetSpeedGet.stop();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadMessage messag) {
        if (!allreadyInit) {
            LogE("UploadMessage not allready init");
            return;
        }
        Log.e("dealtask", "UploadMessage:" + messag);
        isChangeIng = false;
        String tag = messag.getTag();
        if (tag.equals("event_status_upload_starting") ||
                tag.equals("event_status_upload_end") ||
                tag.equals("event_status_upload_error") ||
                tag.equals("event_status_upload_pause")) {
            mNetSpeedGet.doSpeed();
            BeanFile fileUpLoading = messag.getCurrentUpLoadFile();
            // Same row lookup as for downloads: positions 0 and -1 are not treated as task rows.
            int indexOfChange = tasklist.indexOf(fileUpLoading);
            if (indexOfChange > 0 && indexOfChange < tasklist.size()) {
                tasklist.set(indexOfChange, fileUpLoading);
                mAdapter.notifyItemChanged(indexOfChange, "refresh");
                if (tag.equals("event_status_upload_starting")) {
                    isStarting = true;
                    operateTaskTv.setText(R.string.task_pauseall);
                } else if (tag.equals("event_status_upload_pause")) {
                    isStarting = false;
                    operateTaskTv.setText(R.string.continue_);
                    mNetSpeedGet.stop();
                } else if (tag.equals("event_status_upload_error")) {
                    isStarting = true;
                    operateTaskTv.setText(R.string.task_pauseall);
                } else if (tag.equals("event_status_upload_end")) {
                    isStarting = true;
                    operateTaskTv.setText(R.string.task_pauseall);
                    changeItem(indexOfChange);
                }
            } else {
                setOnGoingText(getTaskIngCount());
                mNetSpeedGet.stop();
            }
        } else if (tag.equals("event_status_upload_endall")) {
            isStarting = false;
            operateTaskTv.setText(R.string.continue_);
            mHandler.sendEmptyMessageDelayed(DELAYGETDATA, 400);
            mNetSpeedGet.stop();
        } else if (tag.equals("event_status_upload_startall")) {
            List<BeanFile> listStart = messag.getAllUploadList();
            Collections.sort(listStart, new BeanfileTimeCompartor());
            int position = 1;
            if (tasklist.size() > 2) {
                for (int i = 1; i < tasklist.size(); i++) {
                    if (tasklist.get(i).ishead()) {
                        position = i;//把新加的任务放到头部分割
                        break;
                    }
                }
            }
            LogUtils.LogE("event_status_upload_startall:" + position);
            tasklist.addAll(position, listStart);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The ongoing count is the index of the last row equal to the second header, minus one for the
     * first header at index 0. For example, [H1, a, b, H2, c] gives 3 - 1 = 2, and a list without
     * that header gives -2.
     */
    private int getTaskIngCount() {
        int index = tasklist.lastIndexOf(new BeanFile(true, "2", -2));
        return index - 1;
    }

    /**
     * Moves a finished item from the ongoing section to the top of the completed section with an
     * animated diff. The swap itself is applied at once through the handler.
     */
    private void changeItem(int indexOfChange) {
        // The flag keeps getData from rebuilding tasklist while the copy is prepared. Every row is
        // cloned, so the diff compares two independent lists.
        isChangeIng = true;
        newTasklist = new ArrayList<>();
        int size = tasklist.size();
        int header = 0;
        for (int i = 0; i < size; i++) {
            BeanFile temp = tasklist.get(i);
            newTasklist.add(temp.clone());
            if (temp.ishead()) {
                // Ends as the index of the last header, which is the second header.
                header = i;
            }
        }
        // Only rows in the ongoing section move. After the removal the header shifts down one
        // place, so inserting at the old header index puts the row directly below it. For example,
        // [H1, a, b, H2, c] with index 1 becomes [H1, b, H2, a, c].
        if (indexOfChange < header) {
            BeanFile remove = newTasklist.remove(indexOfChange);
            newTasklist.add(header, remove);
            // Move detection is enabled so the row animates from one section to the other instead
            // of being removed and added.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TaskListDiffCllBack(newTasklist, tasklist), true);
            Message message = mHandler.obtainMessage(CHANEGDATA);
            message.obj = result;
            // header - 2 is the new ongoing count: the old header index, minus the first header,
            // minus the row that moved. In the example it is 3 - 2 = 1.
            message.arg1 = header - 2;
            // dispatchMessage runs the CHANEGDATA case straight away on this thread instead of
            // queueing it.
            mHandler.dispatchMessage(message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen so that changes made while it was hidden are
        // shown.
        getData();
        if (isStarting) {
            operateTaskTv.setText(R.string.task_pauseall);
        } else {
            operateTaskTv.setText(R.string.continue_);
        }
        setClickable();
        allreadyInit = true;
    }


    private void getData() {
        // Skipped while a move is prepared, so a rebuild does not replace tasklist before
        // newTasklist is swapped in.
        if (isChangeIng) {
            LogE("正在进行完成动画中");
            return;
        }
        BeanFileDao uploadDao = Dbutils.getUploadDao();
        // Clears greenDAO's cached entities, so the queries below read current rows instead of
        // objects already held in memory.
        uploadDao.detachAll();
        long startTime = System.currentTimeMillis();
        tasklist.clear();
        try {
            // Ongoing rows have exactly one direction active: upload state not 0 with download
            // state 0, or the reverse, for the current device. Rows where both are 0 are the
            // completed ones and are read below.
            WhereCondition where1 = BeanFileDao.Properties.UploadState.notEq(0);
            WhereCondition where2 = BeanFileDao.Properties.DownloadState.eq(0);
            WhereCondition where3 = BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn());
            List<BeanFile> listupdoing = uploadDao.queryBuilder()
                    .where(where1, where2, where3)
                    .list();
            where1 = BeanFileDao.Properties.DownloadState.notEq(0);
            where2 = BeanFileDao.Properties.UploadState.eq(0);
            List<BeanFile> listdowning = uploadDao.queryBuilder()
                    .where(where1, where2, where3)
                    .list();
            tasklist.addAll(listupdoing);
            tasklist.addAll(listdowning);
            // Reset on every reload, so the button shows continue until the next starting event.
            isStarting = false;
            Collections.sort(tasklist, new BeanfileTimeCompartor());
            // Called before the headers are added, so the size equals the number of ongoing tasks.
            setOnGoingText(tasklist.size());
            // The header rows are created with the same arguments that getTaskIngCount searches
            // for.
            tasklist.add(0, new BeanFile(true, "1", -1));
            tasklist.add(new BeanFile(true, "2", -2));

            //已完成的任务
            List<BeanFile> completetasklist = uploadDao.queryBuilder()
                    .where(BeanFileDao.Properties.UploadState.eq(0), BeanFileDao.Properties.DownloadState.eq(0), where3)
                    .list();
            Collections.sort(completetasklist, new BeanfileTimeCompartorDesc());
            tasklist.addAll(completetasklist);
            mAdapter.notifyDataSetChanged();
            setCompleteText(completetasklist.size());

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogE("getData完成：" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Holds the activity through a WeakReference. dispatchMessage is overridden, so both queued
     * messages and the direct call from changeItem run the switch below after the default
     * handling.
     */
    private class MyHandler extends Handler {
        private WeakReference<TaskListActivity> mWeakReference;

        public MyHandler(TaskListActivity activity) {
            mWeakReference = new WeakReference<TaskListActivity>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            final TaskListActivity activity = mWeakReference.get();
            // Once the activity is finishing, no queued job is run.
            if (activity.isFinishing()) return;
            BeanFileDao uploadDao = Dbutils.getUploadDao();
            switch (msg.what) {
                case CLEARALLPROCESSING:
                    // Uses the same ongoing filter as getData, so exactly the rows shown in the
                    // ongoing section are deleted.
                    WhereCondition where1 = BeanFileDao.Properties.UploadState.notEq(0);
                    WhereCondition where2 = BeanFileDao.Properties.DownloadState.eq(0);
                    WhereCondition where3 = BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn());
                    List<BeanFile> listupdoing = uploadDao.queryBuilder()
                            .where(where1, where2, where3)
                            .list();
                    where1 = BeanFileDao.Properties.DownloadState.notEq(0);
                    where2 = BeanFileDao.Properties.UploadState.eq(0);
                    List<BeanFile> listdowning = uploadDao.queryBuilder()
                            .where(where1, where2, where3)
                            .list();
                    uploadDao.deleteInTx(listupdoing);
                    uploadDao.deleteInTx(listdowning);
                    activity.getData();
                    TaskIngMessage taskIngMessage = new TaskIngMessage();
                    taskIngMessage.setTag("tasking_clearprocessing");
                    // After the reload, other subscribers are told that the ongoing tasks were
                    // cleared, and the upload manager's directory list is emptied.
                    EventBus.getDefault().post(taskIngMessage);
                    FileUploadManager.getInstance().clearDirList();
                    break;
                case CLEARALLFAILED:
                    // Failed means state 3 on either direction, limited to the current device. The
                    // number deleted is sent with the broadcast.
                    WhereCondition where4 = BeanFileDao.Properties.UploadState.eq(3);
                    WhereCondition where5 = BeanFileDao.Properties.DownloadState.eq(3);
                    QueryBuilder<BeanFile> builder = uploadDao.queryBuilder().whereOr(where4, where5);
                    WhereCondition where6 = BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn());
                    builder.where(where6);
                    List<BeanFile> listfailed = builder.list();
                    uploadDao.deleteInTx(listfailed);
                    activity.getData();
                    TaskIngMessage taskIngMessage2 = new TaskIngMessage();
                    taskIngMessage2.setTag("tasking_clearfailed");
                    taskIngMessage2.setCount(listfailed.size());
                    EventBus.getDefault().post(taskIngMessage2);
                    break;
                case RETRYFAILED:
                    TaskIngMessage taskIngMessage3 = new TaskIngMessage();
                    taskIngMessage3.setTag("tasking_retryfailed");
                    EventBus.getDefault().post(taskIngMessage3);
                    break;
                case DELAYGETDATA:
                    activity.getData();
                    if (activity.isStarting) {
                        activity.operateTaskTv.setText(R.string.task_pauseall);
                    } else {
                        activity.operateTaskTv.setText(R.string.continue_);
                    }
                    break;
                case CHANEGDATA:
                    // The diff is applied to the adapter, then the list it was computed for
                    // becomes tasklist. The completed count is the size minus the ongoing count
                    // minus the two headers; in the changeItem example that is 5 - 1 - 2 = 2.
                    DiffUtil.DiffResult result = (DiffUtil.DiffResult) msg.obj;
                    result.dispatchUpdatesTo(activity.mAdapter);
                    activity.tasklist = activity.newTasklist;
                    activity.mAdapter.setDatas(activity.tasklist);
                    activity.setOnGoingText(msg.arg1);
                    activity.setCompleteText(activity.tasklist.size() - msg.arg1 - 2);
                    activity.isChangeIng = false;
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes the task menu if it is open, and leaves the screen only when it is
        // closed.
        if (mTaskDialog.isShowing()) {
            mTaskDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Makes the two overlay headers act as sticky section headers while the list scrolls.
     * topheader1 stands for the ongoing header and topheader2 for the completed header.
     */
    class MyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int firstVisibleItemPosition = mManager.findFirstVisibleItemPosition();
            int max = mAdapter.getTaskingCount();
            //正在传输的Header位置是0，已完成的Header位置是taskdoingCount+1
            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < max + 2) {
                BeanFile currentItem = tasklist.get(firstVisibleItemPosition);
                BeanFile nextItem = tasklist.get(firstVisibleItemPosition + 1);
                maskView.setVisibility(View.VISIBLE);
                // When the row after the top row is the completed header, the ongoing overlay is
                // scrolled by dy so that the real header appears to push it off the screen.
                if (nextItem.ishead()) {
                    topheader1.scrollBy(0, dy);
                    topheader1.setVisibility(View.VISIBLE);
                    topheader2.setVisibility(View.GONE);
                } else if (currentItem.ishead()) {
                    topheader1.setVisibility(View.GONE);
                    topheader1.scrollBy(0, dy);
                    topheader2.setVisibility(View.VISIBLE);
                } else {
                    topheader2.setVisibility(View.GONE);
                    topheader1.setVisibility(View.VISIBLE);
                    topheader1.scrollTo(0, 0);
                }
                // At the very top the real first header is visible, so the overlay is reset. If
                // the next row is already the second header (no ongoing tasks), the overlay and
                // mask are hidden too.
                if (firstVisibleItemPosition == 0) {
                    topheader2.setVisibility(View.GONE);
                    topheader1.setVisibility(View.VISIBLE);
                    topheader1.scrollTo(0, 0);
                    if (nextItem.ishead()) {
                        topheader1.setVisibility(View.GONE);
                        maskView.setVisibility(View.GONE);
                    }
                }
            } else {
                topheader2.setVisibility(View.VISIBLE);
                topheader1.setVisibility(View.GONE);
                topheader1.scrollTo(0, 0);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every way out of the screen uses the slide animation, because finish applies it after
        // super.finish.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    private TextView maskView;

    /**
     * Each call first resets the shared defaults: speed text and tip bar shown, adapter flashing
     * off, add link hidden. The chosen mode then changes only what it needs.
     */
    private void initType(int type) {
        speedTextView.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.VISIBLE);
        mAdapter.setFlash(false);
        txtAdd.setVisibility(View.GONE);
        switch (type) {
            case TASK_TYPE_OUTRWIFI:
                // With the storage plan switched on and a Chinese locale, the outer mode shows the
                // plan message together with the saved expiry text, instead of the outer Wi-Fi
                // message.
                if (SavedPreferenceUtils.isOpenStroage(this) && CommonUtil.IsLanguageChinese()) {
                    tipLayout.setBackgroundResource(R.color.task_innerwifi);
                    tipTextView.setText("闪传计划高速传输中  " + SPUtils.getString("StorageValidTip") + "到期");
                    tipImageView.setImageResource(R.mipmap.shanchuan);
                    txtAdd.setText("立即续费");
                    speedTextView.setTextColor(Color.parseColor("#333333"));
                } else {
                    tipLayout.setBackgroundResource(R.color.task_outerwifi);
                    tipTextView.setText(R.string.task_outerwifi);
                    tipImageView.setImageResource(R.mipmap.task_outer_wifi);
                    speedTextView.setTextColor(Color.parseColor("#333333"));
                }

                txtAdd.setVisibility(View.VISIBLE);

                // The add link stays hidden when the per-device mining flag is set or when the
                // locale is not Chinese.
                if (SPUtils.getBoolean("cat_showmining" + FileManager.getCatSn(), false) || !CommonUtil.IsLanguageChinese()) {
                    txtAdd.setVisibility(View.GONE);
                }
                break;
            case TASK_TYPE_INNERWIFI:
                tipLayout.setBackgroundResource(R.color.task_innerwifi);
                tipTextView.setText(R.string.task_innerwifi);
                tipImageView.setImageResource(R.mipmap.task_inner_wifi);
                speedTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_light));
                // Only the inner Wi-Fi mode turns on the adapter's flashing.
                mAdapter.setFlash(true);
                break;
            case TASK_TYPE_INNERWIFI_EXCEPTION:
                tipLayout.setBackgroundResource(R.color.task_innerwifi_exception);
                tipTextView.setText(R.string.task_innerwifi_exception);
                tipImageView.setImageResource(R.mipmap.task_inner_wifi_exception);
                speedTextView.setTextColor(Color.parseColor("#333333"));
                break;
            case TASK_TYPE_OFFLINE:
                //没有任务并且断开猫连接时
                if (getTaskIngCount() == 0) {
                    tipLayout.setVisibility(View.GONE);
                }
                tipLayout.setBackgroundResource(R.color.task_offline);
                tipTextView.setText(R.string.task_offline);
                tipImageView.setImageResource(R.mipmap.task_offline);
                speedTextView.setVisibility(View.GONE);
                break;
            default:
                tipLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CatOnlineMessage message) {
        // Only online state 4 is handled here, the same value the speed callback treats as
        // offline.
        switch (message.getOnline()) {
            case 4:
                initType(4);
                break;
        }
    }

    private void loadExpressAd(String mCodeId) {
        // Clears any old banner first, so the container stays empty for the two device serials
        // that return early.
        mExpressContainer.removeAllViews();
        if ("SN0000000000000A".equals(FileManager.getCatSn())
                || "SN0000000000000B".equals(FileManager.getCatSn())) {
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density, 70f)
                .setImageAcceptedSize(640, 320)
                .build();


        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used. It is shown only after onRenderSuccess adds its view,
                // and startTime is recorded for the render-time log.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                // The rendered view replaces anything already in the container.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                mExpressContainer.setVisibility(View.VISIBLE);
            }
        });
        // Uses the SDK's own dislike dialog, because customStyle is false.
        bindDislike(ad, false);
        //只有下载类广告才监听下载
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only records that a download has started once; nothing else reads the flag here.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

        } else {
            ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    // When the user picks a dislike reason, the banner is removed and its
                    // container hidden.
                    mExpressContainer.removeAllViews();
                    mExpressContainer.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
