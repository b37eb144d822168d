/*
 * Displays the pictures stored on the remote drive in one RecyclerView. They appear either as a
 * two-column staggered wall or as a four-column grid split into date groups; the choice is saved
 * in preferences and applied by initPullStyle. Data is first loaded from the local cache database
 * in initCache, is merged with the server list on pull-down refresh, and is patched by EventBus
 * messages for upload, backup, delete, move and rename, with each rebuild of listData going
 * through getBeanFilesByTime. listData is shared by the adapter, the scroll listener, the
 * selection code and the event handlers, while selects holds the files chosen in edit mode. A long
 * press enters edit mode and shows the top and bottom pop windows, whose actions read selects and
 * then call resetEditState.
 */
package com.jalterel.catdrive.view.fragment;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.base.PullableFragment;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.core.widget.popwindow.TopPopWindow;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyStaggleLayoutManager;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.fastscroller.FastScroller;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.BackupMessage;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.projo.eventbus.MoveMessage;
import com.jalterel.catdrive.projo.eventbus.RenameMessage;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.CttimeCompartor;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.util.SyncDbUtil;
import com.jalterel.catdrive.util.TimeUtil;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.activity.SelectPicAndVideoActivity;
import com.jalterel.catdrive.view.activity.TaskListActivity;
import com.jalterel.catdrive.view.adapter.NewPhotowallAdapter;
import com.jalterel.catdrive.view.service.SynchronizeService;
import com.jalterel.catdrive.view.widget.DatePopWindow;
import com.jalterel.catdrive.view.widget.UploadFileTitleBar;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.view.widget.popwindow.CatdiskBottomPopWindow;
import com.jalterel.catdrive.view.widget.popwindow.PopClickBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 相册
 */

public class NewPhotowallFragment extends PullableFragment {
    private Unbinder unbinder;
    /**
     * Progress dialog for deletion; created lazily in delFile and also dismissed by both refresh
     * callbacks if it is still showing.
     */
    private LoadingDialog deledialog;

    /**
     * Single layout manager instance for the whole lifetime of the view; its span count and
     * orientation are changed in place rather than replaced.
     */
    private MyStaggleLayoutManager manager;
    /**
     * Rebuilt from scratch every time initPullStyle runs, so any listener or flag set on the
     * adapter has to be set again there.
     */
    private NewPhotowallAdapter photoadapter;

    @BindView(R.id.cat_logo)
    ImageView mCatLogo;

    @BindView(R.id.titleBar)
    protected  UploadFileTitleBar mTitleBar;
    private TopPopWindow topPopWindow;
    @BindView(R.id.bg_kong_lay)
    LinearLayout bgKong;
    @BindView(R.id.home_lay)
    RelativeLayout home_lay;


    /**
     * Bottom action bar shown only in edit mode; its buttons act on selects.
     */
    private CatdiskBottomPopWindow mPopWindow;

    @BindView(R.id.tv_delete)
    TextView mEmptyText;
    /**
     * Floating label that shows the date of the photo at the scroll position while the list moves.
     */
    private DatePopWindow datePopWindow;

    /**
     * Number of real photos in the current list, excluding date headers and "-1" padding cells;
     * recomputed by getBeanFilesByTime and handed to the adapter.
     */
    private int fileSize = 0;
    /**
     * Backing list for the adapter. In grid mode it also holds date header entries (isDate true)
     * and padding entries whose path is "-1", so code that walks it must skip both kinds.
     */
    private List<BeanFile> listData = new ArrayList<BeanFile>();
    /**
     * 4 selects the grid with date headers and 2 selects the staggered wall; initPullStyle ignores
     * any other value.
     */
    private int column_count = 4;

    private long lastChangeTime = 0;
    /**
     * Set from onConfigurationChanged; in landscape the list scrolls horizontally and the title
     * bar stays hidden.
     */
    private boolean isLandscape = false;
    /**
     * True while items can be checked; the scroll listener and several pop window calls behave
     * differently in this state.
     */
    private boolean isEdit = false;

    /**
     * Currently chosen files in the order they were picked, each carrying its index in listData in
     * seletepostion; it never contains headers or padding cells.
     */
    private List<BeanFile> selects = new ArrayList<>();
    private String token;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Uploads still pending across all batches: each start-all event adds its count and each
     * single end event subtracts one.
     */
    private int AllPrecessingCount = 0;
    private boolean isscale = false;
    private long lastClickTime = 0;
    /**
     * System UI flags saved in onPause and put back in onResume.
     */
    private int lastflag = 0;
    /**
     * Minimum gap in milliseconds between two item clicks that open a file.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Smallest first-visible position over all spans, updated on each scroll outside edit mode.
     */
    private int firstVisPosition = 0;
    /**
     * Persisted layout choice, either "photo_type_photowall" (4-column grid) or "photo_type_nail"
     * (2-column staggered wall).
     */
    private String presentType = "";
    /**
     * Mirrors column_count: true for the 2-column staggered wall, false for the dated 4-column
     * grid. Set only by initPullStyle.
     */
    private boolean isStaggered = true;
    /**
     * totalUpLoadSize and currentSize feed the "n of m" text in the upload notification;
     * currentSize counts from 1 and is bumped on each finished file.
     */
    int totalUpLoadSize = 0;
    int currentSize = 1;

    /**
     * The order of calls matters: presentType is read before initView, which derives column_count
     * from it. initView creates the layout manager and RecyclerView that initCache (through
     * initPullStyle) needs, and initCache creates the adapter before initListener attaches the
     * scroll and pop window handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.photowall_frag, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mPopWindow = new CatdiskBottomPopWindow(getActivity(),1);
        topPopWindow = new TopPopWindow(getActivity());

        datePopWindow = new DatePopWindow(getActivity());

        //获取图标样式
        presentType = SPUtils.getString_APP("catphoto_present", "photo_type_nail");

        initView();
        //初始化本地缓存文件
        initCache();
        initListener();
        return rootView;
    }

    /**
     * Wires the title bar buttons, pull-to-refresh, the scroll listener that hides the title and
     * drives the date label, and both edit-mode pop windows.
     */
    private void initListener() {
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                back();

            }
            @Override
            public void onRightClick() {
                super.onRightClick();
                Intent intent = new Intent(getActivity(), SelectPicAndVideoActivity.class);
                intent.putExtra("source", "upload_pic");
                startActivity(intent);

            }
            @Override
            public void onRightLeftClick() {
                super.onRightLeftClick();
                // Switching layouts replaces the adapter in initPullStyle, so the switch is
                // ignored while the list is still scrolling or computing a layout.
                if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                        || mRecyclerView.isComputingLayout()) {
                    return;
                }
                // Toggles between the two styles: leaving the photowall style gives 2 staggered
                // columns, and anything else goes to the 4-column grid.
                if (TextUtils.equals(presentType, "photo_type_photowall")) {
                    presentType = "photo_type_nail";
                    mTitleBar.setSorderImgResId(R.mipmap.catphotowall_wall);
                    column_count = 2;
                    AnimateToast.makeTextAnim(getActivity(), R.string.photowall_photowall).show();
                } else {
                    presentType = "photo_type_photowall";
                    mTitleBar.setSorderImgResId(R.mipmap.catphotowall_photonail);
                    column_count = 4;
                    AnimateToast.makeTextAnim(getActivity(), R.string.photowall_nail).show();
                }
                // Saved so that the next onCreateView starts in the same style.
                SPUtils.saveString_APP("catphoto_present", presentType);
                initPullStyle();
            }

            @Override
            public void onDoubleClick() {
                mRecyclerView.doubleClick2Position(0);
            }
        });


        mRefreshLayout.setOnRefreshListener(mRefreshLayout.new SimpleRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshLayout) {
                refreshData();
            }
        });

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Pixels of scrolling in one direction needed before the title bar is hidden or shown
        // again.
        final int HIDE_THRESHOLD = 30;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of dy, counted only in the direction that would flip mControlsVisible;
            // it is reset after each flip.
            private int mScrolledDistance = 0;
            private boolean mControlsVisible = true;

            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // At the top of the staggered wall the span assignments are recomputed on each
                // scroll state change, so that items realign into their columns.
                if (isStaggered) {
                    if (firstVisPosition == 0) {
                        manager.invalidateSpanAssignments();
                    }
                }

                // Once scrolling stops, the date label is hidden 1200 ms later.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissPopwindow();
                        }
                    }, 1200);
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Edit mode freezes the title bar and date label handling; nothing here runs while
                // items are being checked.
                if (!isEdit) {
                    int[] firstVisibleItemPositions = new int[manager.getSpanCount()];
                    int[] lastVisibleItemPositions = new int[manager.getSpanCount()];
                    manager.findFirstVisibleItemPositions(firstVisibleItemPositions);
                    manager.findLastVisibleItemPositions(lastVisibleItemPositions);
                    // A staggered manager reports one position per span, and a span with no
                    // visible item reports RecyclerView.NO_POSITION (-1), so the minimum can be -1
                    // and is checked later.
                    int firstVisibleItemPosition = getMinPositions(firstVisibleItemPositions);
                    int lastVisibleItemPosition = getMaxPosition(lastVisibleItemPositions);
                    firstVisPosition = firstVisibleItemPosition;

                    if (!isLandscape) {
                        FastScroller fs = mRecyclerView.getFastScroller();
                        // Leave the header alone while the fast scroller is being dragged
                        if (fs != null && fs.getDragState() != 0) {
                            return;
                        }
                        // At the very top the title bar is always brought back, whatever distance
                        // has been accumulated.
                        if (firstVisibleItemPosition == 0) {
                            if (!mControlsVisible) {
                                dismissHeaderTitle(false);
                                mControlsVisible = true;
                            }
                        } else {
                            if (mScrolledDistance > HIDE_THRESHOLD && mControlsVisible) {
                                dismissHeaderTitle(true);
                                mControlsVisible = false;
                                mScrolledDistance = 0;

                            } else if (mScrolledDistance < -HIDE_THRESHOLD && !mControlsVisible) {
                                dismissHeaderTitle(false);
                                mControlsVisible = true;
                                mScrolledDistance = 0;
                            }

                        }
                        // Example: with the bar visible, downward steps of dy 10, 15 and 10 reach
                        // 35, which is above 30, so the next callback hides the bar and clears the
                        // total. Upward dy while visible is not added.
                        if ((mControlsVisible && dy > 0) || (!mControlsVisible && dy < 0)) {
                            mScrolledDistance += dy;
                        }

                        // Scrolling down shows the date of the last visible item. Scrolling up
                        // hides the label and only updates its text from the first visible item.
                        if (dy > 0) {
                            // The item must lie strictly between the first and the last entries of
                            // listData; both ends are left out.
                            if (lastVisibleItemPosition > 0 && lastVisibleItemPosition<listData.size()-1) {
                                BeanFile currentVistfile = listData.get(lastVisibleItemPosition);
                                if (currentVistfile != null && currentVistfile.getCttime() > 0) {
                                    String mName = TimeUtil.getTime(currentVistfile.getCttime()) + "";
                                    datePopWindow.setDateText(mName);

                                    if (!isEdit && listData.size() > 0) {
                                        // The label appears 600 ms later and only in the staggered
                                        // wall. Failures from showing the popup are logged and
                                        // swallowed.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isStaggered) {
                                                    try {
                                                        datePopWindow.show(30);
                                                    } catch (Exception e) {
                                                        LogUtils.LogE(TAG, e);
                                                        e.printStackTrace();
                                                    }
                                                }

                                            }
                                        }, 600);



                                    }
                                }
                            }

                        } else {
                            dismissPopwindow();
                            // Rejects the -1 that getMinPositions can return and, as above, the
                            // last entry.
                            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition<listData.size()-1) {
                                BeanFile FirstVistfile = listData.get(firstVisibleItemPosition);
                                if (FirstVistfile != null && FirstVistfile.getCttime() > 0) {
                                    String mName = TimeUtil.getTime(FirstVistfile.getCttime()) + "";
                                    datePopWindow.setDateText(mName);
                                }
                            }

                        }
                    } else {
                        // In landscape every scroll sets the fullscreen system UI flag again,
                        // because View.INVISIBLE has the same value 4 as
                        // SYSTEM_UI_FLAG_FULLSCREEN.
                        home_lay.setSystemUiVisibility(View.INVISIBLE);
                    }


                }
            }
        });

        topPopWindow.setPopwindowItemClick(new TopPopWindow.PopwindowItemClick() {

            @Override
            public void onCancleClick() {
                resetEditState();
            }

            // Select all marks every entry checked, including headers and padding, but only real
            // photos go into selects. Each photo's index is stored in seletepostion for the rename
            // path.
            @Override
            public void onAllseleteClick(boolean isAllSelete) {
                if (isAllSelete) {
                    selects.clear();
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setChecked(true);
                        BeanFile mfile = listData.get(i) ;
                        if (!TextUtils.equals(mfile.getPath(),"-1") && !mfile.isDate()) {
                            mfile.seletepostion = i;
                            selects.add(mfile);
                        }


                    }
                    // The adapter is told separately about the all-checked state; listData flags
                    // and the adapter flag have to agree.
                    photoadapter.setAllItemCheck(true);
                } else {
                    selects.clear();
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setChecked(false);
                    }
                    photoadapter.setAllItemCheck(false);

                }
                photoadapter.notifyDataSetChanged();

                updateSelectState();
            }
        });
        mPopWindow.setPopwindowItemClick(new CatdiskBottomPopWindow.PopwindowItemClick() {
            @Override
            public void onItemClick(PopClickBean bean) {
                // Each action works on selects; the bottom window enables its buttons only when
                // selects is non-empty (see updateSelectState).
                switch (bean.getPopClickType()) {
                    case RENAME:
                            // Rename uses only the first selected file, even if more are selected.
                            chageFileName(selects.get(0), bean.getEtc());
                            resetEditState();
                        break;
                    case MOVE:

                            Intent intent = new Intent(getActivity(), SelectUpDirActivity.class);
                            intent.putExtra("flag", "move");
                            // The chosen files reach SelectUpDirActivity through the static list
                            // FileCacheUtil.intentTempFile, which is cleared first so entries from
                            // an earlier move do not leak in.
                            FileCacheUtil.intentTempFile.clear();
                            FileCacheUtil.intentTempFile.addAll(selects);
                            intent.putExtra("dir", "");
                            startActivity(intent);

                        resetEditState();
                        break;
                    case DELETE:
                            SureDialog sureDialog = new SureDialog(getActivity());
                            // replist holds extra entries tied to the selection, computed by
                            // SyncDbUtil. When it is non-empty, the dialog text includes its size
                            // and those entries are deleted as well.
                            final List<BeanFile> replist = SyncDbUtil.getSeleteReplist(selects);
                            if (replist.size() > 0) {
                                sureDialog.setTitleText(R.string.deletetips_all);
                                sureDialog.setContentTitle(R.string.deletetips_all22, "" + replist.size());

                            } else {
                                sureDialog.setTitleText(R.string.deletetips);
                                sureDialog.setContentText(R.string.deletetips2);
                            }
                            sureDialog.show();
                            sureDialog.setOnDialogClick(new SimpleDialogClick() {
                                @Override
                                public void onSure(String message) {
                                    super.onSure(message);
                                    // delFile copies selects into its own lists before returning,
                                    // so the resetEditState right after it can clear selects
                                    // without affecting the pending delete.
                                    delFile(replist);
                                    resetEditState();
                                }

                            });
                        break;
                    case DOWNLOAD:
                        download();
                        break;
                    case SHARE:
                        CommonUtil.fenXiang(selects, getActivity());
                        resetEditState();
                        break;
                    case GONGXIANG:
                        // The sharing call gets both the files and a parallel list of their remote
                        // paths, with the same indices.
                        List<String> conlist2 = new ArrayList<>();
                        for (int i = 0; i < selects.size(); i++) {
                            conlist2.add(selects.get(i).getPath());
                        }
                        FileManager.gongxiangFile(selects,conlist2,TAG);
                        resetEditState();
                        break;

                    case OPENWITHAPP:
                            // Opening with another app needs exactly one selected file; otherwise
                            // a toast is shown and edit mode stays on.
                            if (selects.size() != 1) {
                                CustomToast.makeText(getActivity(), R.string.chooseonefile, R.color.toast_color, R.color.toast_text, Toast.LENGTH_SHORT).show();
                            } else {
                                OpenFileUtils.downloadToTemp(selects.get(0));
                                resetEditState();
                            }
                        break;

                }

            }


            // Returns the live selects list, not a copy.
            @Override
            public List<BeanFile> showMoreDialog() {
                return selects;
            }
        });


    }

    /**
     * Updates the "n of total" header using the adapter's file count and greys out the bottom
     * actions when nothing is chosen; it does nothing outside edit mode.
     */
    protected void updateSelectState() {
        if (isEdit) {
            topPopWindow.setConText(selects.size(), photoadapter.getFileSize());
            boolean has = false;
            if (selects.size() > 0) {
                has = true;
            }

            mPopWindow.enableBtn(has);
        }
    }

    /**
     * Loads cached pictures from the local database: type "pic", current drive serial, and state
     * not equal to 1, newest first. The rows are de-duplicated and synced by SyncDbUtil before
     * initPullStyle builds the adapter, so the view has content before any network refresh.
     */
    public void initCache() {
        List<BeanFile> list = Dbutils.getCacheDao().
                queryBuilder().
                where(BeanFileDao.Properties.Type.eq("pic"),
                        BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()),BeanFileDao.Properties.State.notEq(1))
                .orderDesc(BeanFileDao.Properties.Cttime).list();

        list = SyncDbUtil.syncUpdate(SyncDbUtil.removeRepeatPic(list));

        listData.addAll(list);
        // Uses BeanFile's natural ordering; the database order is not relied on after this point.
        Collections.sort(listData);
        fileSize = listData.size();
        // With no cached pictures the screen is locked to portrait and the empty background stays
        // visible; any content allows user rotation.
        if (listData != null && listData.size() >= 1) {
            bgKong.setVisibility(View.GONE);
            UiUtlis.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_USER);
            mCatLogo.setVisibility(View.GONE);
        } else {
            UiUtlis.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initPullStyle();


    }



    /**
     * Pull-down refresh fetches the first page (offset 0, 100 items) of pictures under "/" sorted
     * by creation time, newest first. It merges the page into listData and then starts
     * SynchronizeService to continue the listing.
     */
    private void refreshData() {

        //下拉刷新
        CatOperateUtils.getFileList("pic",0, 100, "/","cttime_desc",TAG, new CatOperatInterface.getFileCallback() {
            @Override
            public void onError(String tag, long id, ErrorBean errorBean) {
                onRefreashFail();
                if (deledialog != null && deledialog.isShowing()) {
                    deledialog.dismiss();
                }

            }

            @Override
            public void onReturnSuccess(String tag, long id, boolean hasMore, List<BeanFile> list) {

                // lastId is the id of the last item of this page and becomes the request id handed
                // to SynchronizeService; it stays 0 if the page was empty.
                long lastId = 0;
                if (!list.isEmpty()) {
                    lastId = list.get(list.size() - 1).getId();
                }

                mCatLogo.setVisibility(View.GONE);
                if (deledialog != null && deledialog.isShowing()) {
                    deledialog.dismiss();
                }


                // An incoming bean equal to one already in the list replaces it by removal and
                // re-append, so server data wins for duplicates.
                for (BeanFile bean : list) {
                    if (listData.contains(bean)) {
                        listData.remove(bean);
                    }
                    listData.add(bean);
                }

                // De-duplicates and syncs through SyncDbUtil, sorts, and then regroups with
                // getBeanFilesByTime, which first drops the old headers and padding that were
                // still in listData.
                List<BeanFile> absoluteData = SyncDbUtil.syncUpdate(SyncDbUtil.removeRepeatPic(listData));

                Collections.sort(absoluteData);

                List<BeanFile> newList = getBeanFilesByTime(absoluteData);

                listData.clear();
                listData.addAll(newList);
                photoadapter.notifyDataSetChanged();
                // Pull-down stays enabled only when there is content. The empty state also locks
                // portrait, and rotation is freed only for the staggered wall.
                if (listData.size() > 0) {
                    enablePullDown();
                    bgKong.setVisibility(View.GONE);
                    if (isStaggered) {
                        UiUtlis.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                } else {
                    disablePullDown();
                    bgKong.setVisibility(View.VISIBLE);
                    UiUtlis.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                updateSelectState();
                onRefreshDone();

                // A fresh token based on the current milliseconds is stored and sent with the sync
                // request, together with needSubfolder true.
                token = System.currentTimeMillis() + "";
                Bundle bundle1 = new Bundle();
                bundle1.putString("path", "/");
                bundle1.putString("fType", "pic");
                bundle1.putBoolean("needSubfolder", true);
                bundle1.putLong("reqId", lastId);
                bundle1.putString("token", token);
                UiUtlis.intentService(getActivity(), SynchronizeService.class,
                        "SynchronizeService_getfilelist", bundle1);


            }

            @Override
            public void onNoFile(String tag) {

                bgKong.setVisibility(View.VISIBLE);
                listData.clear();
                photoadapter.setFileSize(0);
                photoadapter.notifyDataSetChanged();
                UiUtlis.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

    }

    /**
     * When hidden, the title, both pop windows and rotation are shut down. When shown again, the
     * title is restored in portrait, pull-down and orientation follow the item count and layout
     * style, and the edit pop windows reappear if edit mode was still on.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            mTitleBar.setVisibility(View.GONE);
            UiUtlis.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mPopWindow.dismiss();
            topPopWindow.dismiss();
        } else {
            if (isLandscape) {
                mTitleBar.setVisibility(View.GONE);
            } else {
                mTitleBar.setVisibility(View.VISIBLE);
                mTitleBar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
            }

            if (photoadapter.getItemCount() == 0) {
                disablePullDown();
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
            } else {
                enablePullDown();
                if (!isLandscape) {
                    if (isStaggered) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                }
            }

            if (isEdit) {
                mPopWindow.show();
                topPopWindow.show();
            } else {
                mPopWindow.dismiss();
                topPopWindow.dismiss();
            }
        }
        dismissPopwindow();
    }

    /**
     * Portrait top padding leaves room for the status bar plus the title bar; for example, a 24 px
     * status bar and a 48 px title give 72 px. Landscape uses 0. The same sum is the
     * pull-to-refresh distance in both cases.
     */
    void updatePadding(boolean landscape) {
        int title_statue = ScreenUtils.getStatusHeight(getActivity()) + getResources().getDimensionPixelOffset(R.dimen.common_title_height);
        int paddingLeft = mRecyclerView.getPaddingLeft();
        int paddingRight = mRecyclerView.getPaddingRight();
        int paddingBottom = mRecyclerView.getPaddingBottom();
        mRefreshLayout.setRefreshDist_etc(title_statue);
        mRecyclerView.setPadding(paddingLeft, landscape ? 0 : title_statue, paddingRight, paddingBottom);
    }


    /**
     * Landscape turns the staggered manager horizontal, hides the title and footer, sets the
     * fullscreen flag and disables pull-down; portrait reverses these. Setting the same manager
     * again makes the RecyclerView lay out anew with the new orientation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogE("onConfigurationChanged:" + newConfig.orientation);
        updatePadding(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTitleBar.setVisibility(View.GONE);
            photoadapter.setFooter(false);
            home_lay.setSystemUiVisibility(View.INVISIBLE);
            manager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(manager);
            isLandscape = true;
            disablePullDown();
            photoadapter.notifyDataSetChanged();

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTitleBar.setVisibility(View.VISIBLE);
            photoadapter.setFooter(true);
            home_lay.setSystemUiVisibility(View.VISIBLE);
            mRecyclerView.enablePullDownToRefresh(true);
            manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            isLandscape = false;

        }
        dismissPopwindow();
        // The adapter is told the new orientation before the final full refresh.
        photoadapter.setLastLandscpe(isLandscape);
        photoadapter.notifyDataSetChanged();

    }


    /**
     * Dismissing is skipped while the activity is finishing; the popup is closed only while a live
     * activity is attached.
     */
    private void dismissPopwindow() {
        if (datePopWindow != null && datePopWindow.isShowing()) {
            if (getActivity()!= null && (!getActivity().isFinishing())) {
                datePopWindow.dismiss();
            }

        }
    }

    @Override
    protected void HandlerDispatch(Message msg, BaseFragment fragment) {

    }

    /**
     * Deletions flagged "phone" are ignored. Only "catnet" deletions remove items by path, but any
     * other flag still re-evaluates pull-down and orientation against the adapter count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMessage event) {
        if(!TextUtils.equals(event.getFlag(),"phone")){
            if(TextUtils.equals(event.getFlag(),"catnet")){
                List<String> list = event.getDelPaths();
                for (String del : list) {
                    photoadapter.removeBeanFileByPath(del);
                }
            }
            if (photoadapter.getItemCount() == 0) {
                disablePullDown();
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
            } else {
                enablePullDown();
            }
        }
    }

    /**
     * Tracks upload progress for the notification and merges newly uploaded pictures into the
     * list. Tags: "event_status_upload_startall" begins a batch, "event_status_upload_starting"
     * reports progress for one file, "event_status_upload_end" closes one file, and
     * "event_status_upload_endall" closes the batch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadMessage event) {
        String eventType = event.getTag();

        if (eventType.equals("event_status_upload_startall")) {

            // Batches can overlap, so the count is added rather than assigned; the total shown
            // becomes everything still pending.
            AllPrecessingCount += event.getAllUploadCount();
            totalUpLoadSize = AllPrecessingCount;
            currentSize = 1;

        } else if (eventType.equals("event_status_upload_end")) {
            // Each finished file lowers the pending count and advances the "current" index shown
            // in the notification.
            AllPrecessingCount--;
            currentSize++;
            List<BeanFile> list = event.getSuccessList();
            // Uploaded files are merged here only when the success list size is a non-zero
            // multiple of 20, such as 20 or 40; with 7 entries nothing is merged until the end-all
            // event.
            if (list.size() % 20 == 0) {
                if (list != null && list.size() > 0) {
                    // The baseline is the adapter's data count rather than listData.size(), so
                    // newcount measures against what the adapter last showed.
                    int old = photoadapter.getDataCount();
                    for (BeanFile bean : list) {

                        String type = bean.getType();
                        if (type != null && "pic".equals(type)) {
                            if (!listData.contains(bean)) {
                                // Only non-"pic" types and beans already in the list are skipped;
                                // new ones get an empty local path before being added.
                                bean.setLocalPath("");
                                listData.add(bean);
                            }
                        }
                    }


                    int newcount = listData.size() - old;

                    if (newcount > 0) {
                        // getBeanFilesByTime runs twice: the second call, after sorting with
                        // CttimeCompartor, strips the headers produced by the first and regroups
                        // by date, so only its result reaches the adapter.
                        List<BeanFile> absoluteData = SyncDbUtil.removeRepeatPic(listData);
                        listData.clear();
                        List<BeanFile> newList = getBeanFilesByTime(absoluteData);
                        listData.addAll(newList);
                        Collections.sort(listData, new CttimeCompartor());
                        listData = getBeanFilesByTime(listData);
                        photoadapter.updateList(listData);
                        if (listData.size()>0){
                            bgKong.setVisibility(View.GONE);
                        }

                    }

                }

            }

        } else if (eventType.equals("event_status_upload_endall")) {
            // The end-all notification reuses notification id 1, replacing the progress
            // notification with a "done" one.
            notifyUser(getString(R.string.uploaded),getString(R.string.click_view),-1);

            List<BeanFile> list = event.getSuccessList();
            if (list != null && list.size() > 0) {
                int old = listData.size();
                List<BeanFile> dateList = new ArrayList<>();
                for (BeanFile bf : listData) {
                    if (bf.isDate()) {
                        dateList.add(bf);
                    }

                }

                for (BeanFile bean : list) {

                    String type = bean.getType();
                    if (type != null && "pic".equals(type)) {
                        if (!listData.contains(bean)) {
                            bean.setLocalPath("");
                            listData.add(bean);
                        }
                    }
                }


                // Headers and padding left in listData are sorted along with the new beans but are
                // dropped by getBeanFilesByTime, so only real photos are regrouped.
                int newcount = listData.size() - old;

                if (newcount > 0) {

                    List<BeanFile> absoluteData = SyncDbUtil.removeRepeatPic(listData);
                    listData.clear();
                    listData.addAll(absoluteData);
                    Collections.sort(listData, new CttimeCompartor());
                    listData = getBeanFilesByTime(listData);
                    photoadapter.updateList(listData);
                    bgKong.setVisibility(View.GONE);

                }

            }


        } else if ("event_status_upload_starting".equals(event.getTag())) {

            // If no start-all event has set the total yet, the current pending count is used and
            // numbering restarts at 1.
            if (totalUpLoadSize == 0) {
                totalUpLoadSize = AllPrecessingCount;
                currentSize = 1;
            }

            // Percentage is uploaded bytes times 100 divided by the file size, with integer
            // division; for example, 512 of 2048 bytes gives 25.
            notifyUser(getString(R.string.uplouding, currentSize + "", totalUpLoadSize + ""), event.getCurrentUpLoadFile().getName(), (int) ((event.getCurrentUpLoadFile().getUploadSize() * 100) / event.getCurrentUpLoadFile().getSize()));
        }
        // Pull-down is allowed only while the list has content, after every upload event.
        if (listData == null || listData.size() == 0) {
            disablePullDown();
        } else {
            enablePullDown();
        }
    }

    /**
     * Only the backup end-all tag is handled. New "pic" beans are appended without clearing their
     * local path and without the repeat-removal pass used for uploads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackupMessage event) {
        if ("event_status_upload_endall".equals(event.getTag())) {
            List<BeanFile> list = event.getSuccessList();
            if (list != null && list.size() > 0) {
                int old = listData.size();
                for (BeanFile bean : list) {

                    String type = bean.getType();
                    if (type != null && "pic".equals(type)) {
                        if (!listData.contains(bean)) {
                            listData.add(bean);
                        }
                    }
                }
                int newcount = listData.size() - old;

                if (newcount > 0) {
                    Collections.sort(listData, new CttimeCompartor());

                    listData = getBeanFilesByTime(listData);
                    photoadapter.updateList(listData);
                    bgKong.setVisibility(View.GONE);

                }
            }

        }
        if (listData == null || listData.size() == 0) {

            disablePullDown();
        } else {

            enablePullDown();

        }

    }

    /**
     * Moved files are matched by equality against listData, and their dir and path are rewritten
     * in place. The path is dir plus name, so dir has to end with the separator, e.g. "/photos/"
     * plus "a.jpg".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoveMessage event) {

        LogE("MoveMessage:" + event.toString());
        String dir = event.getToPath();
        List<BeanFile> list = event.getSuccessList();
        for (BeanFile bf : list) {
            int index = listData.indexOf(bf);
            if (index >= 0 && index < listData.size()) {
                BeanFile b = listData.get(index);
                b.setDir(dir);
                b.setPath(dir + b.getName());
            }
        }

        photoadapter.notifyDataSetChanged();

    }


    /**
     * Creates the notification manager and the layout manager, hands the RecyclerView setup to
     * initRefreshView, and sets title and padding. column_count is chosen from presentType only
     * after the manager exists; initPullStyle applies it later through setSpanCount.
     */
    private void initView() {
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        manager = new MyStaggleLayoutManager(column_count, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered manager from moving items on its own; the scroll
        // listener calls invalidateSpanAssignments at the top instead.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        initRefreshView(rootView, manager);
        mRecyclerView.setHasFixedSize(true);
        disablePullUp();
        enablePullDown();
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        mTitleBar.setTitleText(R.string.photo);
        updatePadding(isLandscape);


        if (presentType.equals("photo_type_photowall")) {
            mTitleBar.setSorderImgResId(R.mipmap.catphotowall_photonail);
            column_count = 4;
        } else {
            mTitleBar.setSorderImgResId(R.mipmap.catphotowall_wall);
            column_count = 2;
        }
    }

    //隐藏标题栏动画
    private void dismissHeaderTitle(boolean isHide) {
        // The current visibility is checked first, so repeated calls in the same direction do not
        // restart the animation or touch the system UI flags.
        int mPresentVisibility = mTitleBar.getVisibility();
        if (isHide) {
            if (mPresentVisibility != View.GONE) {
                home_lay.setSystemUiVisibility(View.INVISIBLE);
                mTitleBar.setVisibility(View.GONE);
                mTitleBar.animate().translationY(-mTitleBar.getHeight()).setInterpolator(new AccelerateInterpolator(2));
            }
        } else {
            if (mPresentVisibility != View.VISIBLE) {
                home_lay.setSystemUiVisibility(View.VISIBLE);
                mTitleBar.setVisibility(View.VISIBLE);
                mTitleBar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
            }

        }
    }


    /**
     * Every call builds a new notification with id 1, so it replaces the previous one; tapping it
     * opens TaskListActivity and it cancels itself.
     */
    private void notifyUser(String title, String text, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance());
        builder.setSmallIcon(R.mipmap.cat_logo)
                .setContentTitle(title);
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setContentText(text);

        Intent intent = new Intent(MyApplication.getInstance(), TaskListActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for all notifications
        // from this screen.
        PendingIntent pi = PendingIntent.getActivity(MyApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);

        notification = builder.build();
        notificationManager.notify(1, notification);
    }

    /**
     * Leaves edit mode: clears the selection, rebinds all items with a "refresh" payload, frees
     * rotation in the staggered wall, hides both pop windows and re-enables pull-down.
     */
    public void resetEditState() {
        // System UI flags are compared with 0 (View.VISIBLE). Any non-zero state is collapsed to
        // the fullscreen flag, which has the same value as View.INVISIBLE.
        if (home_lay.getSystemUiVisibility() != View.VISIBLE) {
            home_lay.setSystemUiVisibility(View.INVISIBLE);
        }
        isEdit = false;
        selects.clear();
        photoadapter.setEdit(isEdit);
        photoadapter.notifyItemRangeChanged(0, photoadapter.getItemCount(), "refresh");

        if (isStaggered) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        mPopWindow.dismiss();
        topPopWindow.dismiss();
        enablePullDown();
    }

    /**
     * Single selection: all checks are cleared and only the item at position is chosen. If that
     * photo directly follows a date header and is the last entry or is followed by a "-1" padding
     * cell, it is the only photo of its date, so the header is checked too.
     */
    public void setCheckStatus(boolean isChecked, int position) {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setChecked(false);
        }
        selects.clear();
        if (isChecked) {
            listData.get(position).setChecked(true);
            BeanFile mfile = listData.get(position);
            mfile.seletepostion=position;
            selects.add(mfile);

            if (position != 0) {
                if (listData.get(position - 1).isDate()) {
                    // The size check comes first, so position+1 is read only when position is not
                    // the last index.
                    if ((listData.size() - 1) == position  || TextUtils.equals(listData.get(position+1).getPath(),"-1")) {
                        listData.get(position - 1).setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Unchecking removes the first selects entry with the same id; checking appends the item and
     * stores its current index in seletepostion. The bottom bar and counter are refreshed either
     * way.
     */
    public void setListChecked(boolean isChecked, int position) {
        if (!isChecked) {
            BeanFile file = listData.get(position);
            long id = file.getId();
            for (int i = 0; i < selects.size(); i++) {
                if (selects.get(i).getId() == id) {
                    selects.remove(i);
                    break;
                }
            }
        } else {
            BeanFile mfile = listData.get(position);
            mfile.seletepostion = position;
            selects.add(mfile);
        }


        updateSelectState();
    }

    /**
     * Flattens list to real photos by dropping headers and "-1" padding, and counts them into
     * fileSize. In grid mode it then rebuilds date groups, and in that mode it also overwrites the
     * caller's list with the flattened copy. The result is a new list that callers assign back to
     * listData or pass to updateList.
     */
    private synchronized List<BeanFile> getBeanFilesByTime(List<BeanFile> list) {

        List<BeanFile> mDataList = new ArrayList<>();
        if (list != null) {
            fileSize = 0;
            for (int i = 0; i < list.size(); i++) {
                BeanFile bf = list.get(i);
                if (!bf.isDate() &&!TextUtils.equals(bf.getPath(),"-1")) {
                    mDataList.add(bf);

                    fileSize++;
                }

            }

            // Example for grid mode: three photos on day one and five on day two give a header, 3
            // photos, 1 pad, a header, 5 photos and 3 pads, which is 14 entries, so each group
            // fills whole rows of 4.
            if (!isStaggered) {
                list.clear();
                list.addAll(mDataList);
                mDataList.clear();
                int itemCount = 0;
                String oldDate = "";
                for (int i = 0; i < list.size(); i++) {
                    BeanFile bf = list.get(i);
                    // In grid mode entries with size 0 or less are left out, although the first
                    // pass already counted them in fileSize.
                    if (bf.getSize() > 0) {

                        // Grouped entries are clones, so later flag changes on the grid list do
                        // not reach the beans in the input list.
                        BeanFile beanFile = bf.clone();
                        // The group key is the formatted string of getCtRealTime; photos go in the
                        // same group whenever their formatted strings are equal.
                        String time = FileUtil.PhotoFormatTime(bf.getCtRealTime());

                        if (!time.equals(oldDate)) {
                            oldDate = time;
                            // Padding cells get a creation time one below the previous group's
                            // last entry. For the first group nothing is padded, because itemCount
                            // is still 0.
                            long oldSEcone = 0;
                            if (!mDataList.isEmpty()) {
                                BeanFile oldFile = mDataList.get(mDataList.size() - 1);
                                oldSEcone = oldFile.getCttime();
                            } else {
                                oldSEcone = bf.getCtRealTime();
                            }
                            // Pad the previous date group to a full row of 4
                            if (itemCount % 4 != 0) {
                                int newItemCount = 4 - itemCount % 4;
                                for (int j = 0; j < newItemCount; j++) {
                                    BeanFile bfile = new BeanFile();
                                    bfile.setPath("-1");
                                    bfile.setCttime(oldSEcone - 1);
                                    mDataList.add(bfile);

                                }

                            }

                            // A header is marked with isDate and uses the formatted date as its
                            // path; its time is one above the first photo of the group.
                            BeanFile bfile = new BeanFile();
                            bfile.setDate(true);
                            bfile.setPath(time);
                            bfile.setCttime(bf.getCtRealTime() + 1);
                            mDataList.add(bfile);
                            itemCount = 0;
                        }
                        itemCount++;
                        mDataList.add(beanFile);
                    }

                }

                // The last group is padded the same way, but each trailing pad takes one less than
                // the entry before it, so the times step down, e.g. t-1, t-2, t-3.
                if (itemCount % 4 != 0) {
                    int newItemCount = 4 - itemCount % 4;
                    for (int j = 0; j < newItemCount; j++) {
                        BeanFile bfile = new BeanFile();
                        bfile.setPath("-1");
                        bfile.setCttime(mDataList.get(mDataList.size() - 1).getCttime() - 1);
                        mDataList.add(bfile);

                    }

                }
            }


            // The adapter may not exist yet on the first call, from initPullStyle; that method
            // then passes fileSize itself.
            if (photoadapter != null) {
                photoadapter.setFileSize(fileSize);
            }
        }

        return mDataList;

    }


    /**
     * Back first leaves edit mode and only finishes the activity on a second press.
     */
    public void back() {
        if (isEdit) {
            resetEditState();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views bound by ButterKnife are released here, and the delete dialog is cancelled so it
        // does not outlive the view.
        unbinder.unbind();
        if (deledialog != null) {
            deledialog.cancel();
        }
    }


    /**
     * Sends the selected files plus the related replist entries to the drive in one delete
     * request. On success the paths are removed from the list and both groups are deleted from the
     * local database as well.
     */
    private void delFile(final List<BeanFile> replist) {
        List<BeanFile> list = new ArrayList<>();
        if (selects.size() > 0) list.addAll(selects);
        if (replist.size() > 0) list.addAll(replist);
        // A separate copy of selects is kept for the database sync, because selects is cleared by
        // resetEditState before this callback runs.
        final List<BeanFile> selectedList = new ArrayList<>(selects);

        if (deledialog == null)
            deledialog = new LoadingDialog(getActivity());
        deledialog.showTitle(R.string.deleting);
        deledialog.show();
        CatOperateUtils.deleteCatDriveBeanFile(list, new CatOperatInterface.deleteCallBack() {
            @Override
            public void onSucess(List<String> paths) {
                removeDel(paths);

                AnimateToast.makeTextAnim(getActivity(), R.string.deletesuccess, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
                if (deledialog != null && deledialog.isShowing()) {
                    deledialog.dismiss();
                }
                SyncDbUtil.syncDelete(selectedList, false);
                SyncDbUtil.syncDelete(replist, false);
            }

            @Override
            public void onError() {
                AnimateToast.makeTextAnim(getActivity(), R.string.deletefail, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast, true).show();
                // On failure the selection is dropped and the list is left unchanged.
                selects.clear();
                deledialog.dismiss();
            }
        });
    }

    /**
     * In grid mode removal is done by the adapter by path. In the staggered wall the first entry
     * with a matching path is removed from listData for each path, and the list is then rebuilt
     * and pushed to the adapter.
     */
    public synchronized void removeDel(List<String> paths) {
        if(!isStaggered){
            for (String p : paths) {
                photoadapter.removeBeanFileByPath(p);
            }
        }else {
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);

                for (int j = 0; j < listData.size(); j++) {
                    if (path.equals(listData.get(j).getPath())) {
                        listData.remove(j);
                        break;
                    }
                }

            }
            listData = getBeanFilesByTime(listData);
            photoadapter.updateList(listData);

        }


    }


    //下载
    private void download() {
        // With nothing selected only a toast is shown and edit mode stays on; otherwise the
        // download starts and edit mode ends.
        if (selects.size() == 0) {   //判断是否选中了文件
            CustomToast.makeText(getActivity(), R.string.pick_a_file, R.color.toast_color, R.color.toast_text, Toast.LENGTH_SHORT).show();

        } else {
            CommonUtil.toDownload(getActivity(),selects);
            resetEditState();
        }
    }

    /**
     * When the download folder changes, the download is restarted for whatever is in selects at
     * that moment, using the folder string from the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage event) {
        if("changedownloaddir".equals(event.getTag())){
            CommonUtil.StartDownload(getActivity(),selects,event.getString_message());
        }
    }
    /**
     * Receives item clicks from the adapter. In edit mode clicks toggle selection, either for a
     * whole date group or for one photo; otherwise they open the photo.
     */
    private class OnItemOperateListener implements NewPhotowallAdapter.OnItemOperateListener {

        /**
         * position indexes listData directly, so headers and padding cells can be clicked in grid
         * mode like any other entry.
         */
        @Override
        public void onItemClick(int position, BeanFile file, boolean status) {
            long currentClickTime = System.currentTimeMillis();
            if (isEdit) {
                //标题栏原本是可见还是隐藏
                int oldVisiableStatus = home_lay.getSystemUiVisibility();
                // The adapter-supplied status is written to the entry first, so later checks
                // (group scans in selectPhoto) already see the new state.
                BeanFile BeanFile = listData.get(position);
                BeanFile.setChecked(status);
                // A header click applies its new state to every entry after it up to the next
                // header.
                if (BeanFile.isDate()) {
                    for (int i = position+1; i < listData.size(); i++) {
                        if (!listData.get(i).isDate()) {
                            if (BeanFile.isChecked()) {
                                // When checking, only photos not yet checked are added, so a photo
                                // picked earlier is not appended to selects twice. When
                                // unchecking, every real photo is removed.
                                if (!listData.get(i).isChecked() &&
                                        !TextUtils.equals(listData.get(i).getPath(), "-1")) {
                                    setListChecked((BeanFile.isChecked()), i);
                                }
                            } else {
                                if (!TextUtils.equals(listData.get(i).getPath(), "-1")) {
                                    setListChecked((BeanFile.isChecked()), i);
                                }
                            }
                            // Padding cells also get the header's state, so the group looks fully
                            // checked, but they never enter selects.
                            listData.get(i).setChecked((BeanFile.isChecked()));
                        } else {
                            break;
                        }
                    }

                } else {

                    selectPhoto(position,BeanFile.isChecked());
                }

                // Unchecking the last selected item ends edit mode directly, as resetEditState
                // would, and puts the previous system UI state back.
                if (selects.size() == 0) {
                    isEdit = false;
                    selects.clear();
                    if (isStaggered) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                    mPopWindow.dismiss();
                    topPopWindow.dismiss();
                    if (oldVisiableStatus != View.VISIBLE) {
                        home_lay.setSystemUiVisibility(View.INVISIBLE);

                    }
                    photoadapter.setEdit(isEdit);

                }

                photoadapter.notifyDataSetChanged();

            } else {
                //防抖操作
                if (currentClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentClickTime;
                    // Files open only when not in scale mode and the list is not empty. The whole
                    // listData is passed along, so the viewer receives the same entries, headers
                    // and padding included in grid mode.
                    if (!isscale && listData != null && listData.size() != 0) {
                        LogUtils.LogE("rename "+" openNetFile "+listData.get(position).getPath());
                        OpenFileUtils.openNetFile(listData.get(position), getActivity(), listData, "photo","");
                    }
                }


            }
        }

        /**
         * A long press outside edit mode turns it on: pull-down is disabled, the screen is locked
         * to user portrait, both pop windows appear, and the title bar is forced visible if it was
         * hidden.
         */
        @Override
        public void onItemLongClick(int position, BeanFile file) {
            if (!isEdit) {
                int oldVisiableStatus = home_lay.getSystemUiVisibility();
                isEdit = !isEdit;
                if (isEdit) {
                    disablePullDown();
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                    mPopWindow.show();
                    topPopWindow.show();
                    updateSelectState();
                    if (oldVisiableStatus != View.VISIBLE) {
                        home_lay.setSystemUiVisibility(View.VISIBLE);
                        mTitleBar.setVisibility(View.VISIBLE);
                        mTitleBar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));

                    }
                } else {
                    enablePullDown();
                    if (isStaggered) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                    mPopWindow.dismiss();
                    topPopWindow.dismiss();
                    if (oldVisiableStatus != View.VISIBLE) {
                        home_lay.setSystemUiVisibility(View.INVISIBLE);
                    }
                }
                // Entering edit mode does a full refresh. Leaving it rebinds with the "refresh"
                // payload, which RecyclerView delivers to the adapter for a partial bind.
                photoadapter.setEdit(isEdit);
                if (isEdit) {
                    photoadapter.notifyDataSetChanged();
                } else {
                    photoadapter.notifyItemRangeChanged(0, photoadapter.getItemCount(), "refresh");
                }

            }
        }
    }

    /**
     * Returns Integer.MAX_VALUE for an empty array; with the spans from getSpanCount the array is
     * never empty.
     */
    private int getMinPositions(int[] positions) {
        int size = positions.length;
        int minPosition = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            minPosition = Math.min(minPosition, positions[i]);
        }
        return minPosition;
    }

    /**
     * Returns Integer.MIN_VALUE for an empty array; -1 entries from empty spans are outweighed by
     * any real position.
     */
    private int getMaxPosition(int[] positions) {
        int size = positions.length;
        int maxPosition = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            maxPosition = Math.max(maxPosition, positions[i]);
        }
        return maxPosition;
    }


    /**
     * After a successful rename on the drive, the entry at bf.seletepostion is given the new name
     * and a path of dir plus name, and the local database is updated. This relies on seletepostion
     * still matching the item's index in listData.
     */
    public void chageFileName(BeanFile bf, String name) {
        CatOperateUtils.ChageCatDriveFileName(getActivity(), bf, name, new CatOperatInterface.ReNameCallBack() {
            @Override
            public void onSucess(String oldPath, String newName) {
                if(bf!=null && bf.seletepostion>=0){
                    listData.get(bf.seletepostion).setName(newName);
                    listData.get(bf.seletepostion).setPath(bf.getDir()+newName);
                }
                SyncDbUtil.changName(bf,newName);
             }

            @Override
            public void onError() {

            }
        });

    }
    //前后台回调
    @Override
    public void onPause() {
        super.onPause();
        // Saved so that onResume can restore the fullscreen or visible system UI state the user
        // left.
        lastflag = home_lay.getSystemUiVisibility();
        LogE("onPause-------------------" + lastflag);

    }
    @Override
    public void onResume() {
        super.onResume();
        home_lay.setSystemUiVisibility(lastflag);

        // The dated grid always comes back locked to portrait; the staggered wall keeps whatever
        // orientation was set before.
        if (!isStaggered) {
            UiUtlis.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        LogE("onResume-------------------" + lastflag);
    }


    /**
     * Applies column_count: 4 gives the non-staggered grid with date headers, 2 gives the
     * staggered wall with headers removed. A new adapter is then built on the rebuilt listData.
     */
    private void initPullStyle() {
        // Scrolling is stopped before the layout and adapter are swapped, so no fling runs against
        // the old adapter.
        mRecyclerView.stopScroll();
        // isStaggered must be set before getBeanFilesByTime, because that flag decides whether
        // headers and padding are inserted.
        if (column_count == 4) {

            isStaggered = false;
            manager.setSpanCount(column_count);

            listData = getBeanFilesByTime(listData);
            UiUtlis.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        } else if (column_count == 2) {


            isStaggered = true;
            manager.setSpanCount(column_count);
            listData = getBeanFilesByTime(listData);
            UiUtlis.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        photoadapter = new NewPhotowallAdapter(getActivity(), listData, manager);
        photoadapter.setFooter(true);
        // Stable ids let RecyclerView keep item views across notifyDataSetChanged, which this
        // screen calls often.
        photoadapter.setHasStableIds(true);
        photoadapter.setStaggered(isStaggered);
        photoadapter.setFileSize(fileSize);
        photoadapter.setOnItemOperateListener(new OnItemOperateListener());
        mRecyclerView.setAdapter(photoadapter);
    }

    /**
     * Finds the date group around index: startEach is the nearest header before it (0 if none) and
     * endEach the next header at or after it (the list size if none). In grid mode the header is
     * checked exactly when every real photo in between is checked, and then the photo itself is
     * added or removed.
     */
    private void selectPhoto(int index, boolean isChecked) {
        int startEach = 0;
        for (int i = index-1; i >=0 ; i--) {
            if(listData.get(i).isDate()){
                startEach = i;
                break;
            }
        }
        int endEach = -1;

        for (int i = index; i <listData.size() ; i++) {
            if(listData.get(i).isDate()){
                endEach = i;
                break;
            }
        }
         if(endEach==-1){
             endEach = listData.size();
         }



        // Example: header at 3, next header at 8, photos 4 to 7 with 4, 6 and 7 already checked;
        // checking 5 leaves none unchecked, so header 3 becomes checked. Padding cells are ignored
        // in this test.
        boolean isAllSeleted = true;
        for (int i = startEach+1; i <endEach ; i++) {
            BeanFile bean =listData.get(i);
            if(!bean.isChecked() &&!TextUtils.equals(bean.getPath(),"-1")){
                isAllSeleted = false;
                break;
            }
        }
        // In the staggered wall listData has no headers, so index 0 is a real photo and is not
        // touched.
        if(!isStaggered){
            listData.get(startEach).setChecked(isAllSeleted);
        }


        setListChecked(isChecked,index);

    }

    /**
     * Renames flagged "phone" are ignored; other renames update the matching entry in place. Its
     * path becomes dir plus new name, with a trailing "/" when the type is "dir".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameMessage event) {
        if(!TextUtils.equals(event.getFlag(),"phone")){
            BeanFile bf = event.getFile();
            int index = listData.indexOf(event.getFile());
            if(index>-1){
                String type = bf.getType();
                String newName = event.getNetName();
                BeanFile file = listData.get(index);

                file.setName(newName);
                file.setPath(file.getDir()+newName+(type.equals("dir")?"/":""));
                photoadapter.notifyDataSetChanged();
            }
        }
    }
}
