/*
 * Shows the home screen's recent-activity feed for the current device. The feed is a shortcut
 * header row followed by day headers, picture rows of up to three images, divider lines and single
 * document, music and video rows. loadData posts a query_operationInfo request, and
 * parseRecentlyData flattens the JSON reply into mList, which RecentlyAdapter draws through one
 * delegate per row type. The raw reply is cached with Hawk so that initData can draw the last feed
 * before the network answers. A long press enters edit mode: taps then toggle entries in
 * selectedList, and the two popups and MyCatMoreCallBack act on that selection until resetEditor
 * clears it. EventBus handlers keep the task badge, backup banner, music button and drive-state
 * bar in step with background work.
 */
package com.jalterel.catdrive.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.base.JacenBaseFragment;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.CatLongClickMoreViewBean;
import com.jalterel.catdrive.bean.SnListBean;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.adapter.OnItemLongClickListener;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.widget.popwindow.TopPopWindow;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyGridlayoutManager;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.enums.DialogType;
import com.jalterel.catdrive.enums.RecentlyType;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.RecentlyBean;
import com.jalterel.catdrive.projo.eventbus.BackupMessage;
import com.jalterel.catdrive.projo.eventbus.CatHDStateMessage;
import com.jalterel.catdrive.projo.eventbus.CatHdResetMessage;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.DeleteOneTaskMessage;
import com.jalterel.catdrive.projo.eventbus.DownloadMessage;
import com.jalterel.catdrive.projo.eventbus.NewUploadImageMessage;
import com.jalterel.catdrive.projo.eventbus.PlayMusicMessage;
import com.jalterel.catdrive.projo.eventbus.TaskIngMessage;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.activity.me.HtmlActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.util.SyncDbUtil;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.DialogUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.FinishListener;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.Interface.CatMoreCallBack;
import com.jalterel.catdrive.view.Interface.RecentlyItemDecoration;
import com.jalterel.catdrive.view.activity.CatAllFileActivity;
import com.jalterel.catdrive.view.activity.CatAudioActivity;
import com.jalterel.catdrive.view.activity.CatDocumentFileActivity;
import com.jalterel.catdrive.view.activity.CatHDStateHelpActivity;
import com.jalterel.catdrive.view.activity.CatPhotoActivity;
import com.jalterel.catdrive.view.activity.CatVideoActivity;
import com.jalterel.catdrive.view.activity.FormatCatHDActivity;
import com.jalterel.catdrive.view.activity.SearchCatFileActivity;
import com.jalterel.catdrive.view.activity.SelectPicAndVideoActivity;
import com.jalterel.catdrive.view.activity.SyncCatMembersActivity;
import com.jalterel.catdrive.view.activity.TaskListActivity;
import com.jalterel.catdrive.view.adapter.RecentlyAdapter;
import com.jalterel.catdrive.view.adapter.impl.recently.MainRecentlyDocItemImpl;
import com.jalterel.catdrive.view.adapter.impl.recently.MainRecentlyIconItemImpl;
import com.jalterel.catdrive.view.adapter.impl.recently.MainRecentlyMusicItemImpl;
import com.jalterel.catdrive.view.adapter.impl.recently.MainRecentlyPicItemImplNew;
import com.jalterel.catdrive.view.adapter.impl.recently.MainRecentlyTimeDayItemImpl;
import com.jalterel.catdrive.view.adapter.impl.recently.MainRecentlyTimeLineItemImpl;
import com.jalterel.catdrive.view.adapter.impl.recently.MainRecentlyVideoItemImpl;
import com.jalterel.catdrive.view.playmusic.PlayMusicActivity;
import com.jalterel.catdrive.view.widget.BadgeView;
import com.jalterel.catdrive.view.widget.dialog.CatRecentlyMoreOperateDialog;
import com.jalterel.catdrive.view.widget.dialog.MemberHdRestoreDialog;
import com.jalterel.catdrive.view.widget.dialog.SelectFileDialog;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.view.widget.popwindow.CatLongClickMorePopWindow;
import com.jalterel.catdrive.view.widget.popwindow.ChangeCatDrivePopwindow;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives row clicks and long clicks from RecentlyAdapter and toolbar clicks through onClick. All
 * of these share mList, selectedList and the isEditor flag.
 */
public class RecentlyFragment extends JacenBaseFragment implements OnItemClickListener, OnItemLongClickListener {
    private static final String TAG = "RecentlyFragment";
    /**
     * Running count of pending upload and download tasks shown on the task badge. Batch-start
     * events raise it, each finished or deleted task lowers it by one, and tasking_clearprocessing
     * sets it back to zero.
     */
    private int allPrecessingCount = 0;
    private RelativeLayout mBackupTipsLayout;
    private LinearLayout mBackupLinear;
    private ImageView mBackupClose;
    private TextView mBackupContent;
    private TextView mBackupLook;
    private TextView mImageUploadContent;
    private LinearLayout mImageUploadLinear;
    private ImageView mImageUploadClose;
    private ImageView musicImg;
    private BadgeView mBadgeView;
    private LinearLayout rightLl;
    private FrameLayout taskFl;
    private FrameLayout uploadFl;
    private LinearLayout operatecathdlayout;
    private TextView catHDStateTv;
    private RelativeLayout catHdStateLl;
    private ChangeCatDrivePopwindow changeCatPopwindow;
    private TextView centerNameTV;
    private FrameLayout scanCodeFl;
    private RecentlyAdapter mAdapter;
    private PullToRefreshLayout mRefreshLayout;
    private PullableRecyclerView mRecyclerView;
    private MyGridlayoutManager mLayoutManager;
    private TopPopWindow mTopPopWindow;
    /**
     * Flat row model for the grid. Index 0 is the shortcut header row (TYPE_ICON), and it is added
     * back after every clear. That is why the selection and long-click code skips position 0.
     */
    private List<RecentlyBean> mList;
    /**
     * Date string of the last day header added. It survives across load-more pages, so a page that
     * continues the same day does not repeat the header. It is reset to empty before a fresh first
     * page is parsed.
     */
    private String lastItemTime = "";
    private RecentlyItemDecoration mRecentlyItemDecoration;
    /**
     * True until the first day header is built. getNewDayBean copies it into that header's
     * showTime flag and then clears it, so only the top header of a rebuilt list gets the flag.
     */
    private boolean isFirstDayMargin = false;
    private boolean isEditor;
    /**
     * Sum of the list lengths of every day group parsed since the last first-page load. The top
     * popup shows it as the total next to the number selected.
     */
    private int totalCount;
    /**
     * Guards loadData so that only one query is in flight. A call made while it is true is
     * dropped, not queued.
     */
    private boolean isLoading = false;
    /**
     * Device list from the last centercontroller reply. It is handed to the device switcher popup
     * when the title is tapped.
     */
    private List<SnListBean.SnBeanDetail> snList = new ArrayList<SnListBean.SnBeanDetail>();
    /**
     * Edit-mode selection keyed by position * 100 + slot. The slot is the picture's index inside a
     * picture row (0 to 2), and 0 for single-file rows. Example: the second image of the row at
     * position 7 is stored under 701, and a document at position 9 under 900.
     */
    private SparseArray<BeanFile> selectedList = new SparseArray();
    private MainRecentlyDocItemImpl mainRecentlyDocItem;
    private MainRecentlyMusicItemImpl mainRecentlyMusicItem;
    private MainRecentlyVideoItemImpl mainRecentlyVideoItem;
    private MainRecentlyPicItemImplNew mainRecentlyPicItemImplNew;
    private CatLongClickMorePopWindow mCatLongClickMorePopWindow;
    private GestureDetector mGestureDetector;
    private CatRecentlyMoreOperateDialog mCatRecentlyMoreOperateDialog;
    private LoadingDialog deledialog;
    private TextView mImageUpload;
    /**
     * Last drive-state code received. Both default branches reset it to empty, and the getter maps
     * null to empty for callers.
     */
    private String catHdStateCode = "";

    public String getCatHdStateCode() {
        return catHdStateCode == null ? "" : catHdStateCode;
    }

    @Override
    protected void initView() {
        catHDStateTv = (TextView) findViewById(R.id.cathd_tiptv);
        catHdStateLl = (RelativeLayout) findViewById(R.id.cathdstate_layout);
        operatecathdlayout = (LinearLayout) findViewById(R.id.operatecathdlayout);
        changeCatPopwindow = new ChangeCatDrivePopwindow(getActivity());
        centerNameTV = (TextView) findViewById(R.id.app_title);
        setCenterText(SPUtils.getString("cat_name"));
        mRefreshLayout = (PullToRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = (PullableRecyclerView) findViewById(R.id.rcv);
        rightLl = (LinearLayout) findViewById(R.id.rightLl);
        scanCodeFl = (FrameLayout) findViewById(R.id.scanCodeFl);
        uploadFl = (FrameLayout) findViewById(R.id.uploadfl);
        taskFl = (FrameLayout) findViewById(R.id.task_lay);
        // Three-column grid. Every row still spans all three columns through the span lookup set
        // in initData. Picture rows carry their images inside one item view, as the image1 to
        // image3 click ids in onItemClick show.
        mLayoutManager = new MyGridlayoutManager(getActivity(), 3);
        // Badge attached to the task button; setTaskCount drives its text and whether it shows.
        mBadgeView = new BadgeView(getActivity(), taskFl);
        mBadgeView.setBadgeBackgroundColor(Color.RED);
        mBadgeView.setBadgePosition(2);
        mBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        musicImg = (ImageView) findViewById(R.id.music_img);
        findViewById(R.id.header).setBackgroundResource(R.color.refreshheader_normal_bg);
        findViewById(R.id.footer).setBackgroundResource(R.color.refreshfooter_normal_bg);
        mBackupTipsLayout = (RelativeLayout) findViewById(R.id.backup_layout_tips);
        findViewById(R.id.backup_open).setOnClickListener(this);
        findViewById(R.id.backup_cancle).setOnClickListener(this);
        musicImg.setOnClickListener(this);

        mBackupLinear = (LinearLayout) findViewById(R.id.backupLinear);
        mBackupContent = (TextView) findViewById(R.id.backup_content);
        mBackupLook = (TextView) findViewById(R.id.backup_look);
        mBackupClose = (ImageView) findViewById(R.id.backup_close);

        mImageUploadLinear = (LinearLayout) findViewById(R.id.mImageUploadLinear);
        mImageUploadContent = (TextView) findViewById(R.id.mImageUploadContentTV);
        mImageUpload = (TextView) findViewById(R.id.mImage2UploadTV);
        mImageUploadClose = (ImageView) findViewById(R.id.mImageUploadCloseIV);
        // A double tap on the title bar scrolls the list back to position 0. The touch listener on
        // top_rlay, set in setListener, feeds every touch to this detector.
        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mRecyclerView.doubleClick2Position(0);
                return true;
            }
        });


        // Long-press menu, in the order delete record, delete file, share, more. Share starts
        // disabled. Selection changes later enable or disable all four together through
        // enableItem.
        List<CatLongClickMoreViewBean> catLongClickMoreViewBeans = new ArrayList<>();
        CatLongClickMoreViewBean catLongClickMoreViewBean = new CatLongClickMoreViewBean(R.mipmap.icon_dialog_share, R.string.share, DialogType.share);
        catLongClickMoreViewBean.setEnable(false);
        catLongClickMoreViewBeans.add(new CatLongClickMoreViewBean(R.mipmap.icon_dialog_collect, R.string.del_record, DialogType.deleteRecord));
        catLongClickMoreViewBeans.add(new CatLongClickMoreViewBean(R.mipmap.icon_dialog_del_file, R.string.del_file, DialogType.deleteFile));
        catLongClickMoreViewBeans.add(catLongClickMoreViewBean);
        catLongClickMoreViewBeans.add(new CatLongClickMoreViewBean(R.mipmap.icon_dialog_more, R.string.more, DialogType.more));
        mCatLongClickMorePopWindow = new CatLongClickMorePopWindow(getActivity(), catLongClickMoreViewBeans);
        mTopPopWindow = new TopPopWindow(getActivity());
        // One callback object serves both the long-press popup and the More dialog, so every
        // action reads the same selectedList.
        MyCatMoreCallBack myCatMoreCallBack = new MyCatMoreCallBack();
        mCatLongClickMorePopWindow.setCallBack(myCatMoreCallBack);

        // Secondary actions shown behind More. onMoreClick enables jump-to-file only when exactly
        // one entry is selected.
        List<CatLongClickMoreViewBean> catLongClickMoreViewBeans1 = new ArrayList<>();

        catLongClickMoreViewBeans1.add(new CatLongClickMoreViewBean(R.mipmap.xiaziaxia, R.string.download, DialogType.download));
        catLongClickMoreViewBeans1.add(new CatLongClickMoreViewBean(R.mipmap.icon_move_jump, R.string.jump_to_file, DialogType.jumpToFile));
        catLongClickMoreViewBeans1.add(new CatLongClickMoreViewBean(R.mipmap.yidong, R.string.move, DialogType.move));
        mCatRecentlyMoreOperateDialog = new CatRecentlyMoreOperateDialog(getActivity(), catLongClickMoreViewBeans1);
        mCatRecentlyMoreOperateDialog.setCallBack(myCatMoreCallBack);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main_recently);
    }

    /**
     * Carries out the menu actions on selectedList. Share, download, jump and move hand work off
     * at once, then uncheck the beans with selectedAll(false) and leave edit mode with
     * resetEditor. Both delete actions leave edit mode only when their request answers.
     */
    class MyCatMoreCallBack extends CatMoreCallBack {


        @Override
        public void onShareClick() {
            List<BeanFile> selectlist = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                selectlist.add(selectedList.valueAt(i));
            }
            CommonUtil.fenXiang(selectlist, getActivity());
            selectedAll(false);
            resetEditor();
        }

        @Override
        public void onRenameClick() {

        }

        @Override
        public void onDeleteFileClick() {
            // The selected files and their paths are copied into new lists before the dialog
            // opens. The confirm handler therefore works on the selection as it was when delete
            // was tapped.
            List<BeanFile> selectlist = new ArrayList<>();
            List<String> delPath = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                selectlist.add(selectedList.valueAt(i));
                delPath.add(selectedList.valueAt(i).getPath());
            }
            SureDialog sureDialog = new SureDialog(getActivity());
            // Extra files derived from the selection by SyncDbUtil.getSeleteReplist. delFile
            // deletes them together with the selection and removes both lists from the local
            // database.
            List<BeanFile> mlist = SyncDbUtil.getSeleteReplist(selectlist);
            sureDialog.setTitleText(R.string.deletetips);
            sureDialog.setContentText(R.string.deletetips2);
            sureDialog.show();
            sureDialog.setOnDialogClick(new SimpleDialogClick() {
                @Override
                public void onSure(String str) {
                    // Sends the selected paths through the same uploadRecentlyInfo call that
                    // delete-record makes. Its result is not used here, because delFile reports
                    // the outcome of the file deletion.
                    CommonUtil.uploadRecentlyInfo(getActivity(), null, delPath, false, new FinishListener() {
                        @Override
                        public void finish(boolean what) {

                        }
                    });
                    // One analytics event per deleted file, carrying its type, extension, name, id
                    // and the current device serial.
                    for (int i = 0; i < selectlist.size(); i++) {
                        String catId = "" + selectlist.get(i).getId();
                        SensorsUtils.delFile(selectlist.get(i).getType(), FileUtil.getExtensionName(selectlist.get(i).getName()), selectlist
                                        .get(i).getName(),
                                catId, FileManager.getCatSn());
                    }
                    delFile(selectlist, mlist);
                }
            });
        }

        @Override
        public void onDeleteRecordClick() {
            // Removes records only, with no file deletion. The paths are gathered before the
            // dialog opens, in the same way as for delete-file.
            SureDialog sureDialog = new SureDialog(getActivity());
            List<String> delPath = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                delPath.add(selectedList.valueAt(i).getPath());
            }
            sureDialog.setTitleText(R.string.deletetips);
            sureDialog.setContentText(R.string.dialog_del_record);
            sureDialog.show();
            sureDialog.setOnDialogClick(new SimpleDialogClick() {
                @Override
                public void onSure(String str) {
                    CommonUtil.uploadRecentlyInfo(getActivity(), null, delPath, false,new FinishListener() {
                        @Override
                        public void finish(boolean what) {
                            // The success toast depends on the reply flag. The page 0 reload and
                            // the exit from edit mode happen whatever the flag is.
                            if (what) {
                                AnimateToast.makeTextAnim(getActivity(), R.string.deletesuccess, 0, R.style.Lite_Animation_Toast).show();
                            }
                            loadData(0);
                            resetEditor();
                        }
                    });
                }
            });
        }

        @Override
        public void onDownloadClick() {
            List<BeanFile> selectlist = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                selectlist.add(selectedList.valueAt(i));
            }
            CommonUtil.toDownload(getActivity(), selectlist);
            selectedAll(false);
            resetEditor();
        }

        @Override
        public void onJumpToFileClick() {
            Bundle bundle = new Bundle();
            // Reads only index 0. This depends on the More dialog enabling jump-to-file only while
            // exactly one entry is selected.
            bundle.putString("dir", selectedList.valueAt(0).getDir());
            bundle.putString("selectName", selectedList.valueAt(0).getName());
            UiUtlis.intentUI(getActivity(), CatAllFileActivity.class, bundle, false);
            selectedAll(false);
            resetEditor();
        }

        @Override
        public void onMoreClick() {
            // Jump-to-file needs a single target, so its enabled state is worked out again each
            // time the dialog opens.
            mCatRecentlyMoreOperateDialog.enableItem(selectedList.size() == 1, DialogType.jumpToFile);
            mCatRecentlyMoreOperateDialog.show();
        }

        @Override
        public void onMoveClick() {
            ArrayList<BeanFile> fileList = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                fileList.add(selectedList.valueAt(i));
            }
            Bundle bundle = new Bundle();
            bundle.putString("flag", "move");
            // The file list travels through the static FileCacheUtil.intentTempFile instead of the
            // bundle. It is cleared first so that entries from an earlier move do not carry over.
            FileCacheUtil.intentTempFile.clear();
            FileCacheUtil.intentTempFile.addAll(fileList);
            bundle.putString("dir", "/");
            UiUtlis.intentUI(getActivity(), SelectUpDirActivity.class, bundle, false);
            selectedAll(false);
            resetEditor();
        }
    }

    public View getCenterView() {
        return findViewById(R.id.lay_title);
    }

    /**
     * Leaves edit mode. It closes both popups, empties the selection, turns pull-to-refresh and
     * load-more back on, and tells each file delegate that edit mode is off before a full redraw.
     * It does not clear the check flags on the beans, so callers that keep the list call
     * selectedAll(false) first.
     */
    private void resetEditor() {
        mTopPopWindow.dismiss();
        mCatLongClickMorePopWindow.dismiss();
        isEditor = false;
        selectedList.clear();
        mRecyclerView.enablePullDownToRefresh(true);
        mRecyclerView.enablePullUpToLoadMore(true);
        mainRecentlyMusicItem.setEdit(isEditor);
        mainRecentlyVideoItem.setEdit(isEditor);
        mainRecentlyDocItem.setEdit(isEditor);
        mainRecentlyPicItemImplNew.setEdit(isEditor);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the selection plus the derived files in one request, behind a loading dialog that is
     * created once and reused. On success the feed reloads from page 0, edit mode ends and both
     * lists are removed from the local database. On error only a failure toast shows, and the
     * selection and edit mode stay as they were.
     */
    private void delFile(List<BeanFile> selectlist, List<BeanFile> replist) {
        List<BeanFile> all = new ArrayList<>();
        all.addAll(selectlist);
        all.addAll(replist);
        if (deledialog == null) {
            deledialog = new LoadingDialog(getActivity());
        }
        deledialog.showTitle(R.string.deleting);
        deledialog.show();
        CatOperateUtils.deleteCatDriveBeanFile(all, new CatOperatInterface.deleteCallBack() {
            @Override
            public void onError() {
                AnimateToast.makeTextAnim(getActivity(), R.string.deletefail, 0, R.style.Lite_Animation_Toast, true).show();
                deledialog.dismiss();
            }

            @Override
            public void onSucess(List<String> failPath) {
                loadData(0);
                resetEditor();
                AnimateToast.makeTextAnim(getActivity(), R.string.deletesuccess, 0, R.style.Lite_Animation_Toast).show();
                if (deledialog != null && deledialog.isShowing()) {
                    deledialog.dismiss();
                }
                SyncDbUtil.syncDelete(selectlist, false);
                SyncDbUtil.syncDelete(replist, false);
            }
        });
    }

    /**
     * Falls back to the default device name string when the stored or fetched name is null or
     * empty.
     */
    private void setCenterText(String catName) {
        if (TextUtils.isEmpty(catName)) {
            catName = getString(R.string.my_cat);
        }
        centerNameTV.setText(catName);
    }

    @Override
    protected void setListener() {
        // Tapping the drive-state bar asks the server for hd_status of the current device. On
        // success, the stored code is cleared, a reset is broadcast, and the task and right-hand
        // toolbar areas come back. Users who are not admin also see the restore dialog.
        operatecathdlayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> params = new HashMap<>();
                params.put("sn", FileManager.getCatSn());
                map.put("method", "hd_status");
                map.put("session", FileManager.getSession());
                map.put("params", params);
                LoadingDialog dialog = new LoadingDialog(getActivity());
                dialog.showTitle(R.string.loading);
                dialog.show();
                NetUtil.getInstance().post(FileManager.userUrl, "RecentlyFragment", new Gson().toJson(map),
                        new ConvertCallBack<ConvertBean<Object>, Object>() {

                            @Override
                            public void onNetRequestSuccess(Object result, Call call, Response response) {
                                dialog.dismiss();
                                catHdStateCode = "";
                                EventBus.getDefault().post(new CatHdResetMessage());
                                taskFl.setVisibility(View.VISIBLE);
                                rightLl.setVisibility(View.VISIBLE);
                                catHdStateLl.setVisibility(View.GONE);

                                // Throughout this class an "admin" preference equal to 1 takes the
                                // admin path. Every other value, including the default 0, takes
                                // the other path.
                                if (SPUtils.getInt("admin", 0) != 1) {
                                    MemberHdRestoreDialog restoreDialog = new MemberHdRestoreDialog(getActivity());
                                    restoreDialog.show();
                                }
                            }

                            @Override
                            protected boolean enableShowToastOnError() {
                                return false;
                            }

                            @Override
                            protected void onNetRequestError(String str, ErrorBean bean) {
                                super.onNetRequestError(str, bean);
                                dialog.dismiss();
                                // Three codes open a screen and leave the bar in place. For -50004
                                // admins go to member sync and for -50005 to formatting, while
                                // other users go to the help screen. -50006 opens help for
                                // everyone. Any other code is handled exactly like success.
                                switch (bean.getCode()) {
                                    case "-50004":
                                        if (SPUtils.getInt("admin", 0) == 1) {
                                            startActivity(new Intent(getActivity(), SyncCatMembersActivity.class));
                                        } else {
                                            startActivity(new Intent(getActivity(), CatHDStateHelpActivity.class));
                                        }
                                        break;
                                    case "-50005":
                                        if (SPUtils.getInt("admin", 0) == 1) {
                                            startActivity(new Intent(getActivity(), FormatCatHDActivity.class));
                                        } else {
                                            startActivity(new Intent(getActivity(), CatHDStateHelpActivity.class));
                                        }
                                        break;
                                    case "-50006":
                                        startActivity(new Intent(getActivity(), CatHDStateHelpActivity.class));
                                        break;
                                    default:
                                        catHdStateCode = "";
                                        EventBus.getDefault().post(new CatHdResetMessage());
                                        taskFl.setVisibility(View.VISIBLE);
                                        rightLl.setVisibility(View.VISIBLE);
                                        catHdStateLl.setVisibility(View.GONE);
                                        if (SPUtils.getInt("admin", 0) != 1) {
                                            MemberHdRestoreDialog restoreDialog = new MemberHdRestoreDialog(getActivity());
                                            restoreDialog.show();
                                        }
                                        break;
                                }
                            }
                        });
            }
        });
        // Restores the dropdown arrow when the switcher closes. Opening the switcher in onClick
        // swaps in the other arrow icon.
        changeCatPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                centerNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.xiala), null);
            }
        });
        // Picking a device finishes the current activity and starts MainActivity in a fresh task
        // with the old task cleared. Every screen is then rebuilt for the new device, and this
        // fragment is not updated in place.
        changeCatPopwindow.setOnCatClick(new ChangeCatDrivePopwindow.onCatClick() {
            @Override
            public void onClick(CatDetailBean catDetailBean) {
                getActivity().finish();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);
            }
        });
        // Routes taps on the upload, scan, task, title and banner views to this fragment's
        // onClick.
        UiUtlis.setViewOnClickListener(this, uploadFl, scanCodeFl, findViewById(R.id.task_lay), centerNameTV, mBackupLook, mBackupClose, mImageUpload, mImageUploadClose);
        // The title stays unclickable until the device list request in HandlerDispatch answers,
        // whether with success or an error.
        centerNameTV.setClickable(false);
        mRefreshLayout.setOnRefreshListener(mRefreshLayout.new SimpleRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                // A pull-down reloads with id 0, which makes loadData rebuild mList from the
                // header row up.
                loadData(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load more passes the id of the last entry in mList as the starting point of the
                // next page. mList always holds at least the header row, so the index is valid.
                loadData(mList.get(mList.size() - 1).getId());
            }
        });
        // Returning true consumes every touch on the title bar; the detector only watches for a
        // double tap.
        findViewById(R.id.top_rlay).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });

        mTopPopWindow.setPopwindowItemClick(new TopPopWindow.PopwindowItemClick() {
            @Override
            public void onCancleClick() {
                // Cancel unchecks every row before leaving edit mode.
                selectedAll(false);
                resetEditor();
            }

            // selectedAll(false) unchecks the beans but still writes them into selectedList, so
            // the explicit clear is what empties the selection. The count and the enabled state of
            // the menu are then refreshed, followed by a full redraw.
            @Override
            public void onAllseleteClick(boolean isAllselete) {
                selectedAll(isAllselete);
                if (!isAllselete) {
                    selectedList.clear();
                }
                mTopPopWindow.setConText(selectedList.size(), totalCount);
                mCatLongClickMorePopWindow.enableItem(selectedList.size() > 0, DialogType.share, DialogType.deleteRecord, DialogType.deleteFile, DialogType.more);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts at 1 to skip the header row and changes only file rows, so day headers and divider
     * lines are never selected. Each picture in a row goes under key i * 100 + j, and a
     * single-file row under i * 100, which are the same keys selectRecentlyRecord uses. Example:
     * selecting all with a three-picture row at position 3 adds keys 300, 301 and 302.
     */
    private void selectedAll(boolean isSelectedAll) {
        for (int i = 1; i < mList.size(); i++) {
            RecentlyBean recentlyBean = mList.get(i);
            if (RecentlyType.TYPE_DOC == recentlyBean.getFileType()
                    || RecentlyType.TYPE_PIC == recentlyBean.getFileType()
                    || RecentlyType.TYPE_VIDEO == recentlyBean.getFileType()
                    || RecentlyType.TYPE_MUSIC == recentlyBean.getFileType()) {
                recentlyBean.setCheck(isSelectedAll);

                if (recentlyBean.getPicList() != null && !recentlyBean.getPicList().isEmpty()) {
                    for (int j = 0; j < recentlyBean.getPicList().size(); j++) {
                        BeanFile beanFile = recentlyBean.getPicList().get(j);
                        beanFile.setChecked(isSelectedAll);
                        selectedList.put(i * 100 + j, beanFile);
                    }
                } else {
                    selectedList.put(i * 100, recentlyBean.getBeanFile());
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Builds the list from the cached reply first so the feed appears before the network
        // answers. Any parse failure is caught, leaving just the header row.
        mList = new ArrayList<RecentlyBean>();
        String temp = (String) Hawk.get("RECENTLY_LIST");
        try {
            RecentlyBean recentlyBean = new RecentlyBean();
            recentlyBean.setFileType(RecentlyType.TYPE_ICON.getType());
            mList.add(recentlyBean);
            lastItemTime = "";
            isFirstDayMargin = true;
            parseRecentlyData(temp, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // loadData calls clearItemOffsets on this decoration whenever page 0 rebuilds the list.
        mRecentlyItemDecoration = new RecentlyItemDecoration(getActivity(), mList);
        mRecyclerView.addItemDecoration(mRecentlyItemDecoration);
        // Every row spans all three grid columns, whatever its type.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mList.get(position).getFileType().getId() == RecentlyType.TYPE_PIC.getId()) {
                }
                return 3;
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mainRecentlyPicItemImplNew = new MainRecentlyPicItemImplNew();
        mainRecentlyDocItem = new MainRecentlyDocItemImpl();
        mainRecentlyMusicItem = new MainRecentlyMusicItemImpl();
        mainRecentlyVideoItem = new MainRecentlyVideoItemImpl();
        // Maps each RecentlyType id to the delegate that binds that row type. The four file
        // delegates are also kept in fields, because onItemLongClick and resetEditor switch their
        // edit state.
        SparseArray delegates = new SparseArray();
        delegates.put(RecentlyType.TYPE_ICON.getId(), new MainRecentlyIconItemImpl());
        delegates.put(RecentlyType.TYPE_TIME_DAY.getId(), new MainRecentlyTimeDayItemImpl());
        delegates.put(RecentlyType.TYPE_TIME_LINE.getId(), new MainRecentlyTimeLineItemImpl());
        delegates.put(RecentlyType.TYPE_PIC.getId(), mainRecentlyPicItemImplNew);
        delegates.put(RecentlyType.TYPE_MUSIC.getId(), mainRecentlyMusicItem);
        delegates.put(RecentlyType.TYPE_VIDEO.getId(), mainRecentlyVideoItem);
        delegates.put(RecentlyType.TYPE_DOC.getId(), mainRecentlyDocItem);

        mAdapter = new RecentlyAdapter(getActivity(), mList, delegates);
        mAdapter.setClickListener(this);
        mAdapter.setLongClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.enablePullDownToRefresh(true);
        // onResume also loads page 0. If one load is still in flight when the other starts, the
        // isLoading guard drops the second.
        loadData(0);
    }

    @Override
    protected void HandlerDispatch(Message msg, BaseFragment fragment) {
        // Message 1 is posted one second after each onResume and fetches the device list, but only
        // while the fragment is still attached.
        if (msg.what == 1 && isAdded()) {
            NetUtil.getInstance().post(FileManager.centercontroller, "RecentlyFragment", new Gson().toJson(CatOperateUtils.catListMap()),
                    new ConvertCallBack<ConvertBean<SnListBean>, SnListBean>() {
                        @Override
                        protected boolean enableShowToastOnError() {
                            return false;
                        }

                        @Override
                        public void onNetRequestSuccess(SnListBean result, Call call, Response response) {
                            centerNameTV.setClickable(true);
                            snList = result.getSnList();
                            // A non-empty list shows the dropdown arrow and renames the title from
                            // the matching entry. An empty list removes the arrow.
                            if (snList != null && !snList.isEmpty()) {
                                centerNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.xiala), null);
                                for (SnListBean.SnBeanDetail detail : snList) {
                                    CatDetailBean catDetailBean = detail.getCatDetail();
                                    // Entries without details are skipped, and the loop stops at
                                    // the first entry whose serial equals the current device
                                    // serial.
                                    if (catDetailBean != null && catDetailBean.getSn().equals(FileManager.getCatSn())) {
                                        setCenterText(catDetailBean.getCat_name());
                                        break;
                                    }
                                }
                            } else {
                                centerNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                        }

                        @Override
                        protected void onError(Exception e) {
                            super.onError(e);
                            centerNameTV.setClickable(true);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code -1 (Activity.RESULT_OK) is handled. Its
        // qr_scan_result extra is passed to CommonUtil.DecyptScanResult2.
        if (requestCode == 1 && resultCode == -1) {
            String str = data.getExtras().getString("qr_scan_result");
            CommonUtil.DecyptScanResult2(getActivity(), str);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the header row. The id of the tapped child view picks the screen to open,
        // and these shortcuts are ignored while in edit mode.
        switch (position) {
            case 0://全部 图片 文档 音乐 视频
                if (!isEditor) {
                    switch (view.getId()) {
                        case R.id.scan_qrcodeImageView:
                            requestCameraPermission();
                            break;
                        case R.id.all_linear:
                            Bundle bundle = new Bundle();
                            bundle.putString("dir", "/");
                            UiUtlis.intentUI(getActivity(), CatAllFileActivity.class, bundle, false);
                            break;
                        case R.id.pic_linear:
                            UiUtlis.intentUI(getActivity(), CatPhotoActivity.class, null, false);
                            break;
                        case R.id.doc_linear:
                            UiUtlis.intentUI(getActivity(), CatDocumentFileActivity.class, null, false);
                            break;
                        case R.id.music_linear:
                            UiUtlis.intentUI(getActivity(), CatAudioActivity.class, null, false);
                            break;
                        case R.id.video_linear:
                            UiUtlis.intentUI(getActivity(), CatVideoActivity.class, null, false);
                            break;
                        case R.id.searchTextView:
                            UiUtlis.intentUI(getActivity(), SearchCatFileActivity.class, null, false);
                            break;
                        case R.id.bannerimg:
                            bundle = new Bundle();
                            bundle.putString("title", getString(R.string.banner_link));
                            bundle.putString("flag", "message_banner");
                            bundle.putString("url", "https://news.example/banner");
                            UiUtlis.intentUI(getActivity(), HtmlActivity.class, bundle, false);
                            break;

                        default:
                            break;
                    }
                }
                break;
            default:
                // Other positions act only on file rows. In edit mode a tap toggles the selection;
                // otherwise the file opens.
                RecentlyBean recentlyBean = mList.get(position);
                BeanFile intentBeanFile = recentlyBean.getBeanFile();
                if (RecentlyType.TYPE_DOC == recentlyBean.getFileType()
                        || RecentlyType.TYPE_PIC == recentlyBean.getFileType()
                        || RecentlyType.TYPE_VIDEO == recentlyBean.getFileType()
                        || RecentlyType.TYPE_MUSIC == recentlyBean.getFileType()) {
                    if (isEditor) {
                        selectRecentlyRecord(position, view, recentlyBean, intentBeanFile);
                    } else {
                        // Pictures open with every picture in the feed as the browsing list, and
                        // music opens with every music row as the playlist. Documents and videos
                        // get an empty list.
                        List<BeanFile> beanFiles = new ArrayList<>();
                        if (recentlyBean.getFileType().getId() == RecentlyType.TYPE_PIC.getId()) {
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getFileType().getId() == RecentlyType.TYPE_PIC.getId()) {
                                    beanFiles.addAll(mList.get(i).getPicList());
                                }
                            }
                            // The tapped image slot picks the file to open. A tap outside the
                            // three images returns without opening anything. A slot beyond the
                            // row's size throws, the exception is caught, and the row's own bean
                            // file opens instead.
                            try {
                                switch (view.getId()) {
                                    case R.id.image1:
                                        intentBeanFile = recentlyBean.getPicList().get(0);
                                        break;
                                    case R.id.image2:
                                        intentBeanFile = recentlyBean.getPicList().get(1);
                                        break;
                                    case R.id.image3:
                                        intentBeanFile = recentlyBean.getPicList().get(2);
                                        break;
                                    default:
                                        return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (recentlyBean.getFileType().getId() == RecentlyType.TYPE_MUSIC.getId()) {
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getFileType().getId() == RecentlyType.TYPE_MUSIC.getId()) {
                                    beanFiles.add(mList.get(i).getBeanFile());
                                }
                            }
                        }
                        OpenFileUtils.openNetFile(intentBeanFile, getActivity(), beanFiles, "catnet", "");
                    }
                }
                break;
        }
    }

    /**
     * Toggles one file in or out of selectedList using the position * 100 + slot key. It then
     * refreshes the count in the top popup against totalCount, enables the action menu only while
     * something is selected, and redraws just that row. A tap outside the images of a picture row
     * returns early, before any of this refresh.
     */
    private void selectRecentlyRecord(int position, View view, RecentlyBean recentlyBean, BeanFile intentBeanFile) {
        if (recentlyBean.getFileType().getId() == RecentlyType.TYPE_PIC.getId()) {
            try {
                BeanFile beanFile;
                switch (view.getId()) {
                    case R.id.image1:
                        beanFile = recentlyBean.getPicList().get(0);
                        // Only the tapped picture's own checked flag flips. The row is then marked
                        // checked once any of its pictures is. Example: tapping image3 of the row
                        // at position 4 adds or removes key 402.
                        beanFile.setChecked(!beanFile.isChecked());
                        if (beanFile.isChecked()) {
                            selectedList.put(0 + position * 100, beanFile);
                        } else {
                            selectedList.remove(0 + position * 100);
                        }
                        for (int i = 0; i < recentlyBean.getPicList().size(); i++) {
                            if (recentlyBean.getPicList().get(i).isChecked()) {
                                recentlyBean.setCheck(true);
                                break;
                            }
                        }
                        break;
                    case R.id.image2:
                        beanFile = recentlyBean.getPicList().get(1);
                        beanFile.setChecked(!beanFile.isChecked());
                        if (beanFile.isChecked()) {
                            selectedList.put(1 + position * 100, beanFile);
                        } else {
                            selectedList.remove(1 + position * 100);
                        }
                        for (int i = 0; i < recentlyBean.getPicList().size(); i++) {
                            if (recentlyBean.getPicList().get(i).isChecked()) {
                                recentlyBean.setCheck(true);
                                break;
                            }
                        }
                        break;
                    case R.id.image3:
                        beanFile = recentlyBean.getPicList().get(2);
                        beanFile.setChecked(!beanFile.isChecked());
                        if (beanFile.isChecked()) {
                            selectedList.put(2 + position * 100, beanFile);
                        } else {
                            selectedList.remove(2 + position * 100);
                        }
                        for (int i = 0; i < recentlyBean.getPicList().size(); i++) {
                            if (recentlyBean.getPicList().get(i).isChecked()) {
                                recentlyBean.setCheck(true);
                                break;
                            }
                        }
                        break;
                    default:
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Single-file rows toggle the row's own check flag and use the key position * 100.
            recentlyBean.setCheck(!recentlyBean.isCheck());
            if (recentlyBean.isCheck()) {
                selectedList.put(position * 100, intentBeanFile);
            } else {
                selectedList.remove(position * 100);
            }
        }
        mTopPopWindow.setConText(selectedList.size(), totalCount);
        mCatLongClickMorePopWindow.enableItem(selectedList.size() > 0, DialogType.share, DialogType.deleteRecord, DialogType.deleteFile, DialogType.more);
        mAdapter.updateData(recentlyBean, position);
    }


    @Override
    public void onItemLongClick(View view, int position) {
        // Long presses are ignored on the header and while edit mode is already on. Further down,
        // rows that are not files and presses on a picture row outside its images are also
        // ignored.
        if (position == 0 || isEditor) {
            return;
        }
        RecentlyBean recentlyBean = mList.get(position);
        BeanFile intentBeanFile = recentlyBean.getBeanFile();
        if (RecentlyType.TYPE_DOC != recentlyBean.getFileType()
                && RecentlyType.TYPE_PIC != recentlyBean.getFileType()
                && RecentlyType.TYPE_VIDEO != recentlyBean.getFileType()
                && RecentlyType.TYPE_MUSIC != recentlyBean.getFileType()) {
            return;
        }
        if (mList.get(position).getFileType().getId() == RecentlyType.TYPE_PIC.getId()) {
            switch (view.getId()) {
                case R.id.image1:
                case R.id.image2:
                case R.id.image3:

                    break;
                default:
                    return;
            }
        }
        // Pulling is disabled so that no reload replaces rows while selectedList keys point at
        // their positions. The delegates are switched into edit mode, both popups show, and the
        // pressed file becomes the first selection.
        isEditor = true;
        mRecyclerView.enablePullDownToRefresh(false);
        mRecyclerView.enablePullUpToLoadMore(false);
        mainRecentlyMusicItem.setEdit(isEditor);
        mainRecentlyVideoItem.setEdit(isEditor);
        mainRecentlyDocItem.setEdit(isEditor);
        mainRecentlyPicItemImplNew.setEdit(isEditor);
        mAdapter.notifyDataSetChanged();
        mCatLongClickMorePopWindow.show();
        mTopPopWindow.show();
        selectRecentlyRecord(position, view, recentlyBean, intentBeanFile);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Handles taps on the toolbar, the backup banners and the music button. Taps on the header
        // shortcuts arrive through onItemClick instead.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.task_lay:
                UiUtlis.intentUI(getActivity(), TaskListActivity.class, null, false);
                break;
            case R.id.scanCodeFl:
                requestCameraPermission();
                break;
            case R.id.uploadfl:
                SelectFileDialog selectFileDialog = new SelectFileDialog(getActivity());
                selectFileDialog.show();
                break;
            case R.id.app_title:
                // Tapping the title toggles the device switcher, anchored to the title bar, and
                // swaps the arrow icon. The dismiss listener swaps the icon back.
                if (changeCatPopwindow.isShowing()) {
                    changeCatPopwindow.dismiss();
                } else {
                    centerNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.laqi), null);
                    changeCatPopwindow.show(findViewById(R.id.top_rlay), snList, false);
                }
                break;
            case R.id.backup_open:
                // Confirming the auto-backup dialog opens the folder picker at the root with the
                // backup_dir flag and next set to true.
                DialogUtils.getInstance().showAutoBackUpDialog(getActivity(), true, new DialogUtils.DialogCallBack() {

                    @Override
                    public void result(boolean isOk) {
                        if (isOk) {
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "backup_dir");
                            bundle.putString("dir", "/");
                            bundle.putBoolean("next", true);
                            UiUtlis.intentUI(getActivity(), SelectUpDirActivity.class, bundle, false);
                        }
                    }
                });
                break;
            case R.id.backup_cancle:
                // Turning the tip off is stored in app preferences, so onStart keeps it hidden on
                // later starts.
                SPUtils.saveBoolean_APP("autobackup", false);
                mBackupTipsLayout.setVisibility(View.GONE);
                break;
            case R.id.music_img:
                Intent intent = new Intent(getActivity(), PlayMusicActivity.class);
                intent.putExtra("catdrive_click_notification", true);
                startActivity(intent);
                break;
            case R.id.backup_close:
                mBackupLinear.setVisibility(View.GONE);
                break;
            case R.id.backup_look:
                // Opens the backup folder in search mode and hides the banner.
                Bundle bundle = new Bundle();
                bundle.putString("dir", FileManager.BACKUP_TODIR);
                bundle.putString("type", "search");
                UiUtlis.intentUI(getActivity(), CatAllFileActivity.class, bundle, false);
                mBackupLinear.setVisibility(View.GONE);
                break;
            case R.id.mImage2UploadTV:
                // The banner is hidden before the picker opens, so it does not show again when the
                // user comes back.
                mImageUploadLinear.setVisibility(View.GONE);
                Intent intent1 = new Intent(getActivity(), SelectPicAndVideoActivity.class);
                intent1.putExtra("source", "upload_new_pic_video");
                startActivity(intent1);
                break;
            case R.id.mImageUploadCloseIV:
                mImageUploadLinear.setVisibility(View.GONE);
                break;


            default:
                break;
        }
    }

    private void requestCameraPermission() {
        CommonUtil.ToScanQrCode_Fragment(this, getString(R.string.scane_tip_title), getString(R.string.scan_qrcode), getString(R.string.scan_scan));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The backup tip follows the stored autobackup preference each time the fragment starts.
        if (SPUtils.getBoolean_APP("autobackup")) {
            mBackupTipsLayout.setVisibility(View.VISIBLE);
        } else {
            mBackupTipsLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMessage message) {
        LogUtils.i(TAG, "DeleteMessage = " + message);
        // Reloads page 0 only when the sender asks for the feed to update.
        if (message.isUpdateRecentlyUI()) {
            loadData(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while in edit mode, so the rows and the position-based keys in
        // selectedList stay valid.
        if (!isEditor) {
            loadData(0);
        }
        // The handler is created on first use. Each resume then posts message 1 with a 1000 ms
        // delay to refresh the device list.
        if (mMyhandler == null) {
            mMyhandler = new BaseFragment.Myhandler(this);
        }
        mMyhandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Posts query_operationInfo with the session and the device serial. Id 0 asks for the first
     * page, and any other id asks for the page after that entry. Both spinners are stopped on
     * success and on error, and isLoading is cleared in both callbacks.
     */
    private void loadData(long timestamp) {
        if (isLoading)
            return;
        isLoading = true;
        try {
            JSONObject object = new JSONObject();
            object.put("session", FileManager.session);
            object.put("method", "query_operationInfo");
            object.put("sn", SPUtils.getString("sn"));
            JSONObject object1 = new JSONObject();
            object1.put("id", timestamp);
            object.put("params", object1);
            NetUtil.getInstance().post(FileManager.userUrl, object.toString(), new CallBack() {

                @Override
                public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                    isLoading = false;
                    boolean isLoad = true;
                    // A first page rebuilds the list from the header row alone. It also resets the
                    // day tracking, the decoration offsets and totalCount before parsing; other
                    // pages are appended to the existing rows.
                    if (timestamp == 0) {
                        isLoad = false;
                        mList.clear();
                        RecentlyBean recentlyBean = new RecentlyBean();
                        recentlyBean.setFileType(RecentlyType.TYPE_ICON.getType());
                        mList.add(recentlyBean);
                        lastItemTime = "";
                        mRecentlyItemDecoration.clearItemOffsets();
                        isFirstDayMargin = true;
                        totalCount = 0;
                    }
                    parseRecentlyData(result, isLoad);

                    // With only the header left, the header shows its time flag and load-more is
                    // turned off. A fresh first page with content turns load-more back on.
                    if (mList.size() < 2) {
                        mList.get(0).setShowTime(true);
                        mRecyclerView.enablePullUpToLoadMore(false);
                    } else {
                        if (!isLoad) {

                            mRecyclerView.enablePullUpToLoadMore(true);
                        }
                        mList.get(0).setShowTime(false);
                    }
                    mAdapter.updateList(mList);
                    mRefreshLayout.refreshFinish(0);
                    mRefreshLayout.loadmoreFinish(0);
                }

                @Override
                protected boolean enableShowToastOnError() {
                    return false;
                }

                @Override
                protected void onNetRequestError(String str, ErrorBean bean) {
                    super.onNetRequestError(str, bean);
                    isLoading = false;
                    mRefreshLayout.refreshFinish(0);
                    mRefreshLayout.loadmoreFinish(0);
                    // If the first page fails and the list is empty, the header row is put back so
                    // the shortcuts stay usable.
                    if (timestamp == 0 && (mList == null || mList.isEmpty())) {
                        mList.clear();
                        RecentlyBean recentlyBean = new RecentlyBean();
                        recentlyBean.setFileType(RecentlyType.TYPE_ICON.getType());
                        mList.add(recentlyBean);
                        mAdapter.updateList(mList);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Flattens the reply into mList. Each day group adds a day header when its date differs from
     * lastItemTime, and its entries are appended in order. Pictures are grouped into rows of up to
     * three, each carried by the last picture's bean; other entries become single rows, and
     * divider rows are inserted where the type changes. Every picture row is followed by a
     * showTime line unless it ends its group, and that line is removed again when another picture
     * row comes straight after.
     */
    private void parseRecentlyData(String str, boolean isLoadMore) throws JSONException {
        JSONObject result = new JSONObject(str);
        if (result != null) {
            // Every parsed reply, load-more pages included, replaces the cached string that
            // initData reads.
            Hawk.put("RECENTLY_LIST", str);
            JSONArray array = result.optJSONArray("data");
            if (array != null && array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject temp1 = array.optJSONObject(i);
                    // Example: if one page ends on date D and the next page starts with D, no
                    // second header for D is added.
                    if (temp1.has("date") && !lastItemTime.equals(temp1.optString("date"))) {
                        RecentlyBean dayBean = getNewDayBean(temp1.optString("date"));
                        mList.add(dayBean);
                        lastItemTime = temp1.optString("date");
                    }
                    JSONArray temp2 = temp1.optJSONArray("list");
                    if (temp2 != null) {
                        // totalCount grows by every raw entry in the group, pictures counted one
                        // by one, not by the number of rows.
                        totalCount += temp2.length();
                        // Buffer of pictures waiting to form a row. It is flushed at three
                        // pictures, at the group's last entry, or just before a picture that is
                        // followed by a non-picture entry.
                        List<BeanFile> bidthreePicFiles = new ArrayList<>(3);

                        String lastType = "";
                        for (int j = 0; j < temp2.length(); j++) {
                            RecentlyBean recentlyBean = JSON.parseObject(temp2.get(j).toString(), RecentlyBean.class);
                            if (recentlyBean.getFileType().getId() == RecentlyType.TYPE_PIC.getId()) {
                                // When a later page starts with pictures and the feed ends with a
                                // picture row of fewer than three, the new pictures go into that
                                // row. The continue skips the updates to lastType and isLoadMore,
                                // so filling goes on until the row holds three. Example: a tail
                                // row of one picture and a page starting with three pictures puts
                                // two into that row, and the third starts a new buffer.
                                if (isLoadMore && mList.get(mList.size() - 1).getFileType().getId() == RecentlyType.TYPE_PIC.getId()) {
                                    // on load more, fill up the last picture row first
                                    if (mList.get(mList.size() - 1).getPicList().size() < 3) {
                                        mList.get(mList.size() - 1).getPicList().add(recentlyBean.getBeanFile());
                                        continue;
                                    }
                                }
                                // A change from another type to a picture adds a line without
                                // showTime but with a bottom margin. lastType starts empty in each
                                // group, so the first entry of a group never adds a line.
                                if (!TextUtils.isEmpty(lastType) && !lastType.equals(recentlyBean.getFileType().getType())) {
                                    RecentlyBean newline = new RecentlyBean();
                                    newline.setFileType(RecentlyType.TYPE_TIME_LINE.getType());
                                    newline.setCreateTime(recentlyBean.getCreateTime());
                                    newline.setShowTime(false);
                                    newline.setNeedMarginBottom(true);
                                    mList.add(newline);
                                }

                                bidthreePicFiles.add(recentlyBean.getBeanFile());
                                // Example with five pictures in one group: the first row is
                                // flushed at j == 2 when three are buffered, and the second,
                                // holding two, at j == 4 as the group's last entry.
                                if (bidthreePicFiles.size() == 3 || j + 1 == temp2.length()) {
                                    List<BeanFile> lessPicFiles = new ArrayList<>(bidthreePicFiles.size());
                                    lessPicFiles.addAll(bidthreePicFiles);
                                    recentlyBean.setPicList(lessPicFiles);
                                    bidthreePicFiles.clear();
                                    // Drops the showTime line left after the previous picture row,
                                    // so back-to-back picture rows have no line between them.
                                    if (mList.get(mList.size() - 1).getFileType().getId() == RecentlyType.TYPE_TIME_LINE.getId() && mList.get(mList.size() - 1).isShowTime()) {
                                        mList.remove(mList.size() - 1);
                                    }
                                    mList.add(recentlyBean);

                                    if (j != temp2.length() - 1) {
                                        RecentlyBean newline = new RecentlyBean();
                                        newline.setFileType(RecentlyType.TYPE_TIME_LINE.getType());
                                        newline.setCreateTime(recentlyBean.getCreateTime());
                                        newline.setShowTime(true);
                                        mList.add(newline);
                                    }

                                } else {
                                    // Parses the next entry ahead to read its type and flushes the
                                    // buffer early if it is not a picture. Example: picture,
                                    // picture, document yields a two-picture row, a showTime line,
                                    // then the document. The document branch finds the line
                                    // already last and adds no second one.
                                    if (j + 1 < temp2.length() && JSON.parseObject(temp2.get(j + 1).toString(), RecentlyBean.class).getFileType().getId() != RecentlyType.TYPE_PIC.getId()) {
                                        List<BeanFile> lessPicFiles = new ArrayList<>(bidthreePicFiles.size());
                                        lessPicFiles.addAll(bidthreePicFiles);
                                        recentlyBean.setPicList(lessPicFiles);
                                        bidthreePicFiles.clear();
                                        if (mList.get(mList.size() - 1).getFileType().getId() == RecentlyType.TYPE_TIME_LINE.getId() && mList.get(mList.size() - 1).isShowTime()) {
                                            mList.remove(mList.size() - 1);
                                        }
                                        mList.add(recentlyBean);

                                        if (j != temp2.length() - 1) {
                                            RecentlyBean newline = new RecentlyBean();
                                            newline.setFileType(RecentlyType.TYPE_TIME_LINE.getType());
                                            newline.setCreateTime(recentlyBean.getCreateTime());
                                            newline.setShowTime(true);
                                            mList.add(newline);
                                        }
                                    }
                                }
                            } else {
                                // A type change between non-picture entries adds a line without
                                // showTime, unless a line is already the last row.
                                if (!TextUtils.isEmpty(lastType) && !lastType.equals(recentlyBean.getFileType().getType()) && mList.get(mList.size() - 1).getFileType().getId() != RecentlyType.TYPE_TIME_LINE.getId()) {
                                    RecentlyBean newline = new RecentlyBean();
                                    newline.setFileType(RecentlyType.TYPE_TIME_LINE.getType());
                                    newline.setCreateTime(recentlyBean.getCreateTime());
                                    newline.setShowTime(false);
                                    mList.add(newline);
                                }
                                mList.add(recentlyBean);
                            }
                            lastType = recentlyBean.getFileType().getType();
                            // Once any entry has been handled in full, later pictures on this page
                            // never merge into the previous page's row.
                            isLoadMore = false;
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds a day header whose time comes from DateUtil.getDateyyyyMMdd2LongTime. Only the first
     * header after isFirstDayMargin is reset gets showTime true.
     */
    private RecentlyBean getNewDayBean(String date) {
        RecentlyBean recentlyBean = new RecentlyBean();
        recentlyBean.setFileType(RecentlyType.TYPE_TIME_DAY.getType());
        recentlyBean.setCreateTime(DateUtil.getDateyyyyMMdd2LongTime(date));
        recentlyBean.setShowTime(isFirstDayMargin);
        isFirstDayMargin = false;
        return recentlyBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadMessage message) {
        String tag = message.getTag();
        // Start-all adds the batch size to the pending count, and each finished download takes one
        // away. The badge is refreshed after each change.
        if (tag.equals("event_status_download_startall")) {
            allPrecessingCount += message.getAllCount();
            setTaskCount(allPrecessingCount);
        } else if (tag.equals("event_status_download_end")) {
            allPrecessingCount--;
            setTaskCount(allPrecessingCount);
        } else if (tag.equals("event_status_download_endall")) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskIngMessage message) {
        String tag = message.getTag();
        // clearprocessing sets the count to zero, clearfailed subtracts the number of cleared
        // tasks, and taskinit adds the count it reports.
        if (tag.equals("tasking_clearprocessing")) {
            allPrecessingCount = 0;
            setTaskCount(allPrecessingCount);
        } else if (tag.equals("tasking_retryfailed")) {
        } else if (tag.equals("tasking_clearfailed")) {
            allPrecessingCount -= message.getCount();
            setTaskCount(allPrecessingCount);
        } else if (tag.equals("taskinit")) {
            int count = message.getCount();
            allPrecessingCount += count;
            setTaskCount(count);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteOneTaskMessage message) {
        // Each deleted task lowers the pending count by one before the badge is refreshed.
        allPrecessingCount--;
        Log.e("deltask", "删除一个任务：" + message.currentBeanFile.getName() + "," + allPrecessingCount);
        setTaskCount(allPrecessingCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayMusicMessage message) {
        // While music plays, the button shows the image loaded by GlideUtils. When playback stops,
        // Glide.clear drops that load before the button is hidden.
        if (message.isPlaying) {
            musicImg.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().loadMusicPlayImg(getActivity(), musicImg);
        } else {
            Glide.clear(musicImg);
            musicImg.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadMessage message) {
        String tag = message.getTag();
        // Upload events follow the same rule as downloads: start-all adds the batch size, and each
        // finished upload takes one away.
        if (tag.equals("event_status_upload_startall")) {
            allPrecessingCount += message.getAllUploadCount();
            setTaskCount(allPrecessingCount);
        } else if (tag.equals("event_status_upload_end")) {
            allPrecessingCount--;
            Log.e("deltask", "上传完成的：" + message.getCurrentUpLoadFile().getName() + "," + allPrecessingCount);
            setTaskCount(allPrecessingCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(BackupMessage message) {
        LogUtils.i(TAG, "message = " + message);
        // Messages with no files to upload are ignored. During an upload the banner shows the
        // current index over the total with the close button hidden, for example 3 and 10. On
        // endall the banner hides if nothing succeeded; otherwise it shows the success count and
        // the close button.
        if (message.getAllUploadCount() != 0) {
            mBackupLinear.setVisibility(View.VISIBLE);
            if (TextUtils.equals(message.getTag(), "event_status_upload_endall")) {
                if (message.getUploadSuccessCount() == 0) {
                    mBackupLinear.setVisibility(View.GONE);
                } else {
                    mBackupContent.setText(getString(R.string.main_album_bakup_finish, message.getUploadSuccessCount() + ""));
                    mBackupClose.setVisibility(View.VISIBLE);
                }
            } else {
                mBackupContent.setText(getString(R.string.main_album_bakup_content, message.getCurrIndex() + "", message.getAllUploadCount() + ""));
                mBackupClose.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(NewUploadImageMessage message) {
        LogUtils.i(TAG, "message = " + message);
        // The new-image banner follows the message's flag. Its text is refreshed only when the
        // message carries a list, using that list's size.
        if (message.showNewUpload) {
            mImageUploadLinear.setVisibility(View.VISIBLE);
        } else {
            mImageUploadLinear.setVisibility(View.GONE);
        }
        if (message.newUploadImageList != null) {
            mImageUploadContent.setText(getString(R.string.upload_new_image, message.newUploadImageList.size() + ""));
        }
    }

    public void setTaskCount(int allPrecessingCount1) {
        LogUtils.LogE("setTaskCount:" + allPrecessingCount1);
        // Zero or negative counts hide the badge, so a negative count never shows.
        if (allPrecessingCount1 <= 0) {
            mBadgeView.hide();

        } else {
            mBadgeView.setText(allPrecessingCount1 + "");
            mBadgeView.show();
        }
    }

    public void back() {
        // In edit mode, back only unchecks everything and leaves edit mode. Otherwise a second
        // press within 2000 ms of the first calls AppManager.ToHome. A slower press records the
        // time in the inherited mLastClickTime and shows the press-again hint.
        if (isEditor) {
            selectedAll(false);
            resetEditor();
        } else {
            if ((System.currentTimeMillis() - mLastClickTime) <= 2000) {
                AppManager.getInstance().ToHome();
            } else {
                mLastClickTime = System.currentTimeMillis();
                CustomToast.makeText(getActivity(), R.string.exit_twoclick).show();

            }
        }

    }

    /**
     * Clears cached data and the local database for the current device serial. It then posts
     * tasking_clearprocessing, the tag that sets task counters back to zero, and hides the backup
     * banner.
     */
    private void resetLocalInfo() {
        Dbutils.ClearCacheWithChangeCatDrive(getActivity());
        Dbutils.clearDb(FileManager.getCatSn(), false);
        TaskIngMessage message = new TaskIngMessage();
        message.setTag("tasking_clearprocessing");
        EventBus.getDefault().post(message);
        mBackupLinear.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CatHDStateMessage message) {
        // Stores the code and hides the task and right-hand toolbar areas before the switch, so
        // each known code leaves them hidden.
        catHdStateCode = message.code;
        taskFl.setVisibility(View.INVISIBLE);
        rightLl.setVisibility(View.INVISIBLE);
        // -50004 and -50005 show the state bar with an admin text or the hdstate_50006 text, and
        // wipe local data. -50006 shows the hdstate_50006 text without wiping. Any other code
        // undoes the hiding, clears the stored code and broadcasts a reset.
        switch (catHdStateCode) {
            case "-50004":
                EventBus.getDefault().post(new CatHdResetMessage(false));
                catHdStateLl.setVisibility(View.VISIBLE);
                if (SPUtils.getInt("admin", 0) == 1) {
                    catHDStateTv.setText(R.string.hdstate_50004);
                } else {
                    catHDStateTv.setText(R.string.hdstate_50006);
                }
                resetLocalInfo();
                break;
            case "-50005":
                EventBus.getDefault().post(new CatHdResetMessage(false));
                catHdStateLl.setVisibility(View.VISIBLE);
                if (SPUtils.getInt("admin", 0) == 1) {
                    catHDStateTv.setText(R.string.hdstate_50005);
                } else {
                    catHDStateTv.setText(R.string.hdstate_50006);
                }
                resetLocalInfo();
                break;
            case "-50006":
                EventBus.getDefault().post(new CatHdResetMessage(false));
                catHdStateLl.setVisibility(View.VISIBLE);
                catHDStateTv.setText(R.string.hdstate_50006);
                break;
            default:
                catHdStateCode = "";
                EventBus.getDefault().post(new CatHdResetMessage());
                taskFl.setVisibility(View.VISIBLE);
                rightLl.setVisibility(View.VISIBLE);
                catHdStateLl.setVisibility(View.GONE);
                break;
        }
    }

}
