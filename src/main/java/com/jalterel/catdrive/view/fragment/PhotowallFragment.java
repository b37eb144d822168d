/*
 * Shows the user's remote pictures in a pull-to-refresh list that switches between a four-column
 * grid with date header rows and a two-column staggered wall, and lets the user multi-select
 * photos to share, delete, download, rename, move or open them. The list is first filled from a
 * local database query in initCache, refreshed through CatOperateUtils.getFileList plus a
 * SynchronizeService request, and patched by EventBus messages for uploads, backups, deletes,
 * moves and renames. Most changes pass through dealList, which dedupes, syncs, regroups by time,
 * appends the footer row and notifies the adapter. listData is shared by the adapter, the scroll
 * listener and the selection code, and selects tracks the checked photos. initPullStyle builds the
 * adapter and must run before anything touches photoadapter.
 */
package com.jalterel.catdrive.view.fragment;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.base.PullableFragment;
import com.jalterel.catdrive.bean.SyncReqBean;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.adapter.OnItemLongClickListener;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.core.widget.popwindow.TopPopWindow;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyGridlayoutManager;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyStaggleLayoutManager;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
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
import com.jalterel.catdrive.textreader.utils.RxUtils;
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
import com.jalterel.catdrive.view.adapter.PhotoWallAdapter;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListBottomItemImpl;
import com.jalterel.catdrive.view.adapter.impl.photowall.PhotoNailImpl;
import com.jalterel.catdrive.view.adapter.impl.photowall.PhotoTimeImpl;
import com.jalterel.catdrive.view.adapter.impl.photowall.PhotoWallImpl;
import com.jalterel.catdrive.view.service.SynchronizeService;
import com.jalterel.catdrive.view.widget.DatePopWindow;
import com.jalterel.catdrive.view.widget.UploadFileTitleBar;
import com.jalterel.catdrive.view.widget.dialog.SureDialog;
import com.jalterel.catdrive.view.widget.popwindow.CatdiskBottomPopWindow;
import com.jalterel.catdrive.view.widget.popwindow.PopClickBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives item clicks and long clicks from the PhotoWallAdapter that initPullStyle creates, and
 * drives edit mode from them.
 */
public class PhotowallFragment extends PullableFragment implements OnItemClickListener, OnItemLongClickListener {
    private PhotoTimeImpl mTimeImpl;
    private FileListBottomItemImpl mBottomImpl;
    /**
     * Maps adapter view types to row renderers: 0 is the date header, 1 is the photo cell and 2 is
     * the bottom footer. Slot 1 is swapped between the wall and nail renderers by initPullStyle,
     * and the grid span lookup makes types 0 and 2 span the full width.
     */
    private SparseArray<AbsBaseViewItem> mSparseArray = new SparseArray<>();

    private PhotoWallImpl mWallImpl;
    private PhotoNailImpl mNailImpl;
    private MyStaggleLayoutManager manager;
    private PhotoWallAdapter photoadapter;

    /**
     * Backing list of the adapter. After dealList its last element is footBean, which is why most
     * loops over it stop at size() - 1.
     */
    private List<BeanFile> listData = new ArrayList<>();
    private boolean isLandscape = false;
    /**
     * True while multi-select mode is active; set by the first long click and cleared in
     * resetEditState.
     */
    private boolean isEdit = false;
    /**
     * Checked photos in the order they were checked. Each entry has seletepostion set to its
     * listData index at the time it was added, which rename later uses to find the row.
     */
    private List<BeanFile> selects = new ArrayList<>();
    private LoadingDialog deledialog;
    /**
     * Running count of uploads announced by "startall" messages that have not yet reported "end".
     */
    private int AllPrecessingCount = 0;
    /**
     * Timestamp string sent with the sync request in refreshData; only a SyncReqBean carrying the
     * same token reloads the list, so replies to older requests are ignored.
     */
    private String token;
    private boolean isscale = false;
    private CatdiskBottomPopWindow mPopWindow;
    private TopPopWindow topPopWindow;
    private DatePopWindow datePopWindow;
    /**
     * Time of the last accepted open-click in milliseconds, used to debounce onItemClick.
     */
    private long lastClickTime = 0;
    /**
     * First visible adapter position, updated in onScrolled and read in onScrollStateChanged.
     */
    private int firstVisPosition = 0;
    private Notification notification;
    private NotificationManager notificationManager;

    @BindView(R.id.bg_kong_lay)
    LinearLayout bgKong;
    @BindView(R.id.tv_delete)
    TextView mEmptyText;
    @BindView(R.id.titleBar)
    protected UploadFileTitleBar mTitleBar;//标题栏
    private Unbinder unbinder;
    private MyGridlayoutManager mGridlayoutManager;
    /**
     * Either "photo_type_nail" (four-column grid with date headers) or "photo_type_photowall"
     * (staggered wall); persisted under "catphoto_present" with nail as the default.
     */
    private String presentType = "";
    /**
     * Derived from presentType in initPullStyle; controls date headers, orientation policy and the
     * date popup.
     */
    private boolean isStaggered = true;

    /**
     * Sentinel footer row appended by dealList and removed before each regrouping so it is never
     * sorted or deduped with real files.
     */
    private BeanFile footBean;

    /**
     * Status bar height plus title bar height, so the first row starts below the title bar drawn
     * over the list.
     */
    private int paddingTop;
    private Disposable dbDisposable;
    private String rootPath = "/";
    /**
     * If set, receives the adapter item count after each dealList; that count includes date header
     * rows and the footer.
     */
    CatOperatInterface.getFileNumCallback fileNumcallback = null;

    public void setFileNumcallback(CatOperatInterface.getFileNumCallback fileNumcallback) {
        this.fileNumcallback = fileNumcallback;
    }

    /**
     * Minimum gap in milliseconds between two photo opens from onItemClick.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private LinearLayout loadingLinear;
    private ImageView loadingImg;
    /**
     * Number of non-date rows counted by getBeanFilesByTime; shown as the total in the top
     * selection counter and the footer text.
     */
    private int fileCount;
    @BindView(R.id.home_lay)
    RelativeLayout home_lay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView and initListener use mTitleBar and home_lay, and the pop
        // windows and presentType are set up before initListener wires them. initCache only starts
        // loading; the adapter is built when that load delivers.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.photowall_frag, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mPopWindow = new CatdiskBottomPopWindow(getActivity(), 1);
        topPopWindow = new TopPopWindow(getActivity());
        datePopWindow = new DatePopWindow(getActivity());
        presentType = SPUtils.getString_APP("catphoto_present", "photo_type_nail");
        footBean = new BeanFile("footbean");
        // For example a 24 px status bar and a 48 px title height give a top padding of 72 px.
        paddingTop = ScreenUtils.getStatusHeight(getActivity()) + getResources().getDimensionPixelOffset(R.dimen.common_title_height);
        initView();
        initCache();
        initListener();
        return rootView;
    }

    private void initListener() {
        mTitleBar.setOnClick(new SimpleTitleBarClick() {

            @Override
            public void onDoubleClick() {
                // A double tap on the title bar jumps the list back to position 0.
                mRecyclerView.doubleClick2Position(0);
            }

            @Override
            public void onLeftClick() {
                super.onLeftClick();
                back();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                //去选择图片列表
                Intent intent = new Intent(PhotowallFragment.this.getActivity(), SelectPicAndVideoActivity.class);
                intent.putExtra("source", "upload_pic");
                startActivity(intent);
            }

            @Override
            public void onRightLeftClick() {
                super.onRightLeftClick();
                // The layout manager and adapter are replaced only when the list is idle and not
                // mid-layout, so a scroll or layout pass is never interrupted by the swap.
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && !mRecyclerView.isComputingLayout()) {
                    if (TextUtils.equals(presentType, "photo_type_photowall")) {
                        presentType = "photo_type_nail";
                        mTitleBar.setSorderImgResId(R.mipmap.catphotowall_photonail);
                        AnimateToast.makeTextAnim(getActivity(), R.string.photowall_nail).show();
                    } else {
                        presentType = "photo_type_photowall";
                        mTitleBar.setSorderImgResId(R.mipmap.catphotowall_wall);
                        AnimateToast.makeTextAnim(getActivity(), R.string.photowall_photowall).show();
                    }
                    // Saving the choice lets the next onCreateView restore the same layout.
                    SPUtils.saveString_APP("catphoto_present", presentType);
                    initPullStyle();
                }
            }
        });

        // A pull-down refresh runs refreshData, which ends the refresh animation in every callback
        // branch.
        mRefreshLayout.setOnRefreshListener(mRefreshLayout.new SimpleRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshData();
            }
        });

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Hides or shows the title bar after enough scrolling in one direction, and shows the date
        // of the rows passing by in a popup while scrolling down in wall mode.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Pixels scrolled in one direction before the title bar is toggled.
            private static final int HIDE_THRESHOLD = 30;
            private int mScrolledDistance = 0;
            private boolean mControlsVisible = true;

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The staggered manager runs with gap handling off, so spans are reassigned only
                // when the list is back at its first row.
                if (isStaggered && firstVisPosition == 0)
                    manager.invalidateSpanAssignments();

                // Once scrolling stops, the date popup is hidden after 1200 ms.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dismissPopwindow();
                        }
                    }, 1200);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // In edit mode the title bar and date popup are left alone.
                if (isEdit)
                    return;
                int firstVisibleItem = 0;
                int lastVisibleItem = 0;
                // Only one of the two managers is attached at a time. The staggered one reports a
                // position per span, so the smallest first and largest last are used; spans [3, 4]
                // and [9, 10] give first 3 and last 10.
                if (manager.isAttachedToWindow()) {
                    int[] firstPositions = new int[manager.getSpanCount()];
                    int[] lastPositions = new int[manager.getSpanCount()];
                    manager.findFirstVisibleItemPositions(firstPositions);
                    manager.findLastVisibleItemPositions(lastPositions);
                    firstVisibleItem = getMinPositions(firstPositions);
                    lastVisibleItem = getMaxPosition(lastPositions);
                    firstVisPosition = firstVisibleItem;

                } else if (mGridlayoutManager.isAttachedToWindow()) {
                    firstVisibleItem = mGridlayoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = mGridlayoutManager.findLastVisibleItemPosition();
                    firstVisPosition = firstVisibleItem;

                }
                // In landscape the title bar is already gone, so only the system UI is hidden and
                // nothing else runs.
                if (isLandscape) {
                    //横屏
                    home_lay.setSystemUiVisibility(View.INVISIBLE);
                    return;
                }


                FastScroller fastScroller = mRecyclerView.getFastScroller();
                // While the fast scroller thumb is being dragged, header and popup updates are
                // skipped.
                if (fastScroller != null && fastScroller.getDragState() != 0) {
                    return;
                }
                // At the first row the title bar is always shown. Otherwise the accumulated
                // distance is checked before this call's dy is added, so a toggle happens on the
                // callback after the threshold is crossed: dy 20 then 15 makes 35, and the next
                // downward scroll hides the bar.
                if (firstVisibleItem == 0) {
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

                // Only movement that could change the bar's state is summed: downward while it is
                // shown, upward while it is hidden.
                if ((mControlsVisible && dy > 0) || (!mControlsVisible && dy < 0)) {
                    mScrolledDistance += dy;
                }

                // The bounds skip the first row and the footer. The popup text is set at once, but
                // the popup is shown 600 ms later and only in wall mode.
                if (dy > 0) {
                    if (lastVisibleItem > 0 && lastVisibleItem < listData.size() - 1) {
                        BeanFile beanFile = listData.get(lastVisibleItem);
                        if (beanFile != null && beanFile.getCttime() > 0) {
                            String timestr = "" + TimeUtil.getTime(beanFile.getCttime());
                            datePopWindow.setDateText(timestr);
                            if (!isEdit && listData.size() > 0)
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (isStaggered)
                                            try {
                                                datePopWindow.show(30);

                                            } catch (Exception e) {
                                                LogUtils.LogE(TAG, e);
                                                e.printStackTrace();
                                            }
                                    }
                                }, 600);
                        }
                    }
                } else {
                    // Any scroll that is not downward hides the popup and preloads the text from
                    // the first visible row.
                    dismissPopwindow();
                    if (firstVisibleItem >= 0 && firstVisibleItem < listData.size() - 1) {
                        BeanFile beanFile = listData.get(firstVisibleItem);
                        if (beanFile != null && beanFile.getCttime() > 0) {
                            String timestr = "" + TimeUtil.getTime(beanFile.getCttime());
                            datePopWindow.setDateText(timestr);
                        }
                    }
                }
            }

        });


        // Cancel leaves edit mode; the select-all toggle checks or unchecks every row except the
        // footer.
        topPopWindow.setPopwindowItemClick(new TopPopWindow.PopwindowItemClick() {
            @Override
            public void onCancleClick() {
                resetEditState();
            }

            @Override
            public void onAllseleteClick(boolean allSelete) {
                if (allSelete) {
                    // Every row, date headers included, is checked, but only photo rows whose path
                    // is not "-1" go into selects, each with its index recorded.
                    selects.clear();
                    for (int i = 0; i < (listData.size() - 1); i++) {
                        listData.get(i).setChecked(true);
                        BeanFile beanFile = listData.get(i);
                        if (!TextUtils.equals(beanFile.getPath(), "-1") && !beanFile.isDate()) {
                            beanFile.seletepostion = i;
                            selects.add(beanFile);
                        }
                    }
                } else {
                    selects.clear();
                    for (int i = 0; i < (listData.size() - 1); i++) {
                        listData.get(i).setChecked(false);//全不选，遍历全部改为false
                    }
                }
                // The "refresh" payload asks the adapter for a partial rebind of every row rather
                // than a full rebuild.
                photoadapter.notifyItemRangeChanged(0, photoadapter.getItemCount(), "refresh");
                updateSelectState();
            }
        });

        // Handles the bottom action bar; each action works on selects and most of them end edit
        // mode.
        mPopWindow.setPopwindowItemClick(new CatdiskBottomPopWindow.PopwindowItemClick() {
            @Override
            public void onItemClick(PopClickBean bean) {
                switch (bean.getPopClickType()) {
                    // Passes the selected beans and their paths to FileManager.gongxiangFile, then
                    // leaves edit mode.
                    case GONGXIANG://多选推送其它应用或者聊天
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < selects.size(); i++) {
                            list.add(selects.get(i).getPath());
                        }
                        FileManager.gongxiangFile(selects, list, TAG);
                        resetEditState();
                        break;
                    case DELETE:

                        final SureDialog dialog = new SureDialog(getActivity());
                        // SyncDbUtil.getSeleteReplist returns extra entries tied to the selection;
                        // when there are any, the dialog shows how many and they are deleted along
                        // with the selection.
                        final List mlist = SyncDbUtil.getSeleteReplist(selects);
                        if (mlist.size() > 0) {
                            dialog.setTitleText(R.string.deletetips_all);
                            dialog.setContentTitle(R.string.deletetips_all22, mlist.size() + "");
                        } else {
                            dialog.setTitleText(R.string.deletetips);
                            dialog.setContentText(R.string.deletetips2);
                        }
                        dialog.show();
                        dialog.setOnDialogClick(new SimpleDialogClick() {
                            @Override
                            public void onSure(String text) {
                                super.onSure(text);
                                // delFile copies selects before resetEditState clears it, so the
                                // deletion still sees the chosen files.
                                delFile(mlist);
                                resetEditState();
                            }
                        });
                        break;
                    case SHARE:
                        CommonUtil.fenXiang(selects, getActivity());
                        resetEditState();

                        break;
                    case DOWNLOAD:
                        download();
                        break;
                    case RENAME:
                        // Renames the first selected file to the name carried in the pop click
                        // bean.
                        chageFileName(selects.get(0), bean.getEtc());
                        resetEditState();
                        break;
                    case MOVE:
                        Intent intent = new Intent(getActivity(), SelectUpDirActivity.class);
                        intent.putExtra("flag", "move");
                        // The selection goes to the directory picker through the static
                        // FileCacheUtil.intentTempFile list, which is cleared first so an earlier
                        // batch is not carried over. The resulting MoveMessage updates the paths
                        // here.
                        FileCacheUtil.intentTempFile.clear();
                        FileCacheUtil.intentTempFile.addAll(selects);
                        intent.putExtra("dir", "");
                        startActivity(intent);
                        resetEditState();
                        break;
                    case OPENWITHAPP:
                        // Opening needs exactly one file; with any other count a toast is shown
                        // and edit mode stays on.
                        if (selects.size() != 1) {
                            CustomToast.makeText(getActivity(), R.string.chooseonefile, R.color.toast_color, R.color.toast_text, 0).show();
                            return;
                        }
                        OpenFileUtils.downloadToTemp(selects.get(0));
                        resetEditState();
                        break;
                }
            }

            @Override
            public List<BeanFile> showMoreDialog() {
                return selects;
            }
        });

    }

    /**
     * The counter shows selected versus fileCount, and the action buttons are enabled only when at
     * least one photo is selected; outside edit mode nothing changes.
     */
    protected void updateSelectState() {
        if (isEdit) {
            topPopWindow.setConText(selects.size(), fileCount);
            mPopWindow.enableBtn(selects.size() > 0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the initial database load so its callbacks do not touch the views after the
        // fragment is gone.
        CommonUtil.unSubscribeRxJava(dbDisposable);
    }

    /**
     * Registers the header and footer renderers, then loads cached pictures through an Rx
     * Observable composed with RxUtils.toSimpleSingle. The loading animation runs from
     * subscription until the result arrives.
     */
    public void initCache() {
        mNailImpl = new PhotoNailImpl(getActivity());
        mWallImpl = new PhotoWallImpl(getActivity());
        mTimeImpl = new PhotoTimeImpl(getActivity());
        mBottomImpl = new FileListBottomItemImpl();
        mBottomImpl.setShowThis(true);
        mSparseArray.put(0, mTimeImpl);
        mSparseArray.put(2, mBottomImpl);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                long time = System.currentTimeMillis();
                // Selects rows of type "pic" for the current device serial whose State is not 1,
                // newest cttime first; they are then re-sorted by BeanFile's natural order.
                List<BeanFile> list = Dbutils.getCacheDao().queryBuilder().where(BeanFileDao.Properties.Type.eq("pic"), BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()), BeanFileDao.Properties.State.notEq(1)).orderDesc(BeanFileDao.Properties.Cttime).list();
                listData.clear();
                listData.addAll(list);
                Collections.sort(listData);
                LogUtils.d(TAG, "计算时间：" + (System.currentTimeMillis() - time));
                e.onNext(true);
                e.onComplete();
            }
        }).compose(RxUtils::toSimpleSingle).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                dbDisposable = d;
                // loadingLinear and loadingImg are found in initView, which runs before this
                // subscription.
                loadingLinear.setVisibility(View.VISIBLE);
                startAnimation(loadingImg, true);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                loadingLinear.setVisibility(View.GONE);
                startAnimation(loadingImg, false);
                // initPullStyle builds the adapter over the loaded listData and runs dealList.
                initPullStyle();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Requests the first page of pictures (type "pic", from id 0, 100 items, root path, newest
     * first). On success the page is merged and SynchronizeService is asked to continue from the
     * last id; a matching SyncReqBean event later reloads everything from the database.
     */
    private void refreshData() {

        CatOperateUtils.getFileList("pic", 0L, 100, rootPath, "cttime_desc", TAG, new CatOperatInterface.getFileCallback() {
            @Override
            public void onReturnSuccess(String cmd, long reqId, boolean lastPage, List<BeanFile> list) {
                // Continuation id for the service: the id of the page's last item, or 0 when the
                // page is empty.
                long lastId = 0L;
                // The page is written to the local cache before merging, so the reload on
                // SyncReqBean also sees it.
                MyApplication.getInstance().putCache2Db("/", list);
                if (!list.isEmpty())
                    lastId = list.get(list.size() - 1).getId();
                if (deledialog != null && deledialog.isShowing()) {
                    deledialog.dismiss();
                }
                // Remove then add replaces an entry equal under BeanFile.equals with the fresh
                // copy, or appends a new one; dealList restores the order afterwards.
                for (BeanFile beanFile : list) {
                    listData.remove(beanFile);
                    listData.add(beanFile);
                }
                dealList();
                updateSelectState();
                mRefreshLayout.refreshFinish(0);
                // A new token makes replies to any earlier sync request no longer match.
                token = "" + System.currentTimeMillis();

                Bundle bundle = new Bundle();
                bundle.putString("path", rootPath);
                bundle.putString("fType", "pic");
                bundle.putBoolean("needSubfolder", true);
                bundle.putLong("reqId", lastId);
                bundle.putString("token", token);
                UiUtlis.intentService(getActivity(), SynchronizeService.class, "SynchronizeService_getfilelist", bundle);
            }

            @Override
            public void onError(String cmd, long reqId, ErrorBean info) {
                onRefreashFail();
                if (deledialog != null && deledialog.isShowing()) {
                    deledialog.dismiss();
                }
            }

            @Override
            public void onNoFile(String msg) {
                mRefreshLayout.refreshFinish(0);
                listData.clear();
                dealList();
                bgKong.setVisibility(View.VISIBLE);
                photoadapter.notifyDataSetChanged();
                UiUtlis.setScreenOrientation(getActivity(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        });

    }


    /**
     * In portrait the list is padded by paddingTop so rows start under the title bar; in landscape
     * the bar is hidden and the padding is 0. The refresh distance is also set to paddingTop.
     */
    void updatePadding(boolean isLandscape) {
        final int leftPadding = mRecyclerView.getPaddingLeft();
        final int rightPadding = mRecyclerView.getPaddingRight();
        final int bottomPadding = mRecyclerView.getPaddingBottom();
        mRefreshLayout.setRefreshDist_etc(paddingTop);
        mRecyclerView.setPadding(leftPadding, isLandscape ? 0 : paddingTop,
                rightPadding, bottomPadding);
    }


    /**
     * Only the staggered manager's orientation is switched. dealList and resetEditState request
     * portrait in grid mode, so landscape normally occurs only in wall mode, where the list
     * scrolls horizontally with no title bar, footer or pull-to-refresh.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogE("onConfigurationChanged:" + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            manager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
            mRecyclerView.enablePullDownToRefresh(false);
            mTitleBar.setVisibility(View.GONE);
            mBottomImpl.setShowThis(false);
            photoadapter.setHasFooter(false);
            home_lay.setSystemUiVisibility(View.INVISIBLE);
            isLandscape = true;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTitleBar.setVisibility(View.VISIBLE);
            mBottomImpl.setShowThis(true);
            photoadapter.setHasFooter(true);
            home_lay.setSystemUiVisibility(View.VISIBLE);
            mRecyclerView.enablePullDownToRefresh(true);
            manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            isLandscape = false;
        }
        updatePadding(isLandscape);
        // The popup is anchored for the old orientation, so it is hidden before the full rebind.
        dismissPopwindow();
        if (isStaggered)
            mWallImpl.setLastLandscpe(isLandscape);
        photoadapter.notifyDataSetChanged();


    }

    private void dismissPopwindow() {
        // The popup is dismissed only while it is showing and the activity is not finishing, so no
        // dismiss is attempted on a window that is already going away.
        if (datePopWindow != null && datePopWindow.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            datePopWindow.dismiss();
        }
    }


    /**
     * Handles deletions flagged "catnet": the deleted files are dropped from both listData and
     * selects with FileUtil.removeAllRepeat before the list is regrouped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMessage movemessage) {
        if (TextUtils.equals(movemessage.getFlag(), "catnet")) {
            List delList = movemessage.getDelList();
            List mList = FileUtil.removeAllRepeat(listData, delList);
            listData.clear();
            listData.addAll(mList);
            List mList2 = FileUtil.removeAllRepeat(selects, delList);
            selects.clear();
            selects.addAll(mList2);
            dealList();
        }
    }

    /**
     * Rebuilds listData: remove the footer, dedupe with SyncDbUtil.removeRepeatPic2, sync with
     * SyncDbUtil.syncUpdate, regroup with getBeanFilesByTime, then put the footer back. In grid
     * mode three photos over two days become date, photo, photo, date, photo, footer, six rows in
     * all.
     */
    private void dealList() {
        listData.remove(footBean);
        long st = System.currentTimeMillis();
        List<BeanFile> list2 = SyncDbUtil.removeRepeatPic2(listData);
        LogUtils.d(TAG, "计算时间 删除重复照片：" + (System.currentTimeMillis() - st));
        st = System.currentTimeMillis();
        List<BeanFile> list = SyncDbUtil.syncUpdate(list2);
        LogUtils.d(TAG, "计算时间syncUpdate：" + (System.currentTimeMillis() - st));
        st = System.currentTimeMillis();
        listData.clear();
        listData.addAll(getBeanFilesByTime(list));
        listData.add(footBean);
        LogUtils.d(TAG, "计算时间getBeanFilesByTime：" + (System.currentTimeMillis() - st));

        // A size of 1 or less means only the footer is left, so the empty background shows, the
        // footer text is hidden and the screen is locked to portrait.
        if (listData.size() <= 1) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            bgKong.setVisibility(View.VISIBLE);
            mBottomImpl.setShowThis(false);
        } else {
            // Rotation is allowed only in wall mode; the grid stays in portrait.
            if (isStaggered)
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            else
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            bgKong.setVisibility(View.GONE);
            mBottomImpl.setShowThis(true);
        }
        photoadapter.notifyDataSetChanged();
        if (fileNumcallback != null) {

            fileNumcallback.onReturnSuccess(photoadapter.getItemCount());

        }
    }

    /**
     * Progress counters for upload notifications: totalUpLoadSize is the batch size and
     * currentSize the 1-based number of the file in progress.
     */
    int totalUpLoadSize = 0;
    int currentSize = 1;

    /**
     * Handles four upload tags: "startall" adds the batch size, "end" counts one finished file,
     * "endall" merges the results, and "starting" reports progress for the current file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadMessage movemessage) {
        String tag = movemessage.getTag();
        if (tag.equals("event_status_upload_startall")) {
            AllPrecessingCount += movemessage.getAllUploadCount();
            totalUpLoadSize = AllPrecessingCount;
            currentSize = 1;
        } else if (tag.equals("event_status_upload_end")) {
            AllPrecessingCount--;
            currentSize++;
            List<BeanFile> tmpList = movemessage.getSuccessList();
            // The success list is merged only when its size is a positive multiple of 20, so with
            // 20 or 40 results the list updates during the batch, while with 7 they appear only at
            // "endall". contains keeps already listed files out.
            if (tmpList != null && tmpList.size() % 20 == 0 && tmpList.size() > 0) {
                for (BeanFile file : tmpList) {
                    String type = file.getType();
                    if (type != null && "pic".equals(type) && !listData.contains(file)) {
                        file.setLocalPath("");
                        listData.add(file);
                    }
                }
                dealList();
            }
        } else if (tag.equals("event_status_upload_endall")) {
            notifyUser(getString(R.string.uploaded),
                    getString(R.string.click_view), -1);
            List<BeanFile> tmpList = movemessage.getSuccessList();
            if (tmpList != null && tmpList.size() > 0) {
                List<BeanFile> datas = new ArrayList<>();
                for (BeanFile it : listData) {
                    if (it.isDate()) {
                        datas.add(it);
                    }
                }
                for (BeanFile file : tmpList) {
                    String type = file.getType();
                    // Only pictures not already in listData are added, with their local path
                    // cleared, before dealList regroups them.
                    if (type != null && "pic".equals(type) && !listData.contains(file)) {
                        file.setLocalPath("");
                        listData.add(file);
                    }
                }
                dealList();
            }

        } else if ("event_status_upload_starting".equals(movemessage.getTag())) {
            {
                // If no "startall" has set a total yet, the pending count is used as the total.
                if (totalUpLoadSize == 0) {
                    totalUpLoadSize = AllPrecessingCount;
                    currentSize = 1;
                }

                // Percent done is uploadSize * 100 / size, so 512 bytes sent of 2048 gives 25.
                notifyUser(getString(R.string.uplouding, currentSize + "", totalUpLoadSize + ""),
                        movemessage.getCurrentUpLoadFile().getName(),
                        (int) (movemessage.getCurrentUpLoadFile()
                                .getUploadSize() * 100 / movemessage
                                .getCurrentUpLoadFile().getSize()));
            }

        }

    }


    /**
     * When a backup batch ends, the new pictures not yet listed are merged; unlike uploads their
     * local path is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackupMessage movemessage) {
        if ("event_status_upload_endall".equals(movemessage.getTag())) {
            List<BeanFile> tmpList = movemessage.getSuccessList();
            if (tmpList != null && tmpList.size() > 0) {
                for (BeanFile file : tmpList) {
                    String type = file.getType();
                    if (type != null && "pic".equals(type) && !listData.contains(file)) {
                        listData.add(file);
                    }
                }
                dealList();
            }
        }
    }

    /**
     * Moved files keep their identity under BeanFile.equals, so each is found by indexOf and its
     * dir and path are updated. The path is dir followed by the name, so a dir of "/a/" and a name
     * of "x.jpg" give "/a/x.jpg".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoveMessage movemessage) {
        LogE("MoveMessage:" + movemessage.toString());
        String dir = movemessage.getToPath();
        List<BeanFile> destinations = movemessage.getSuccessList();
        for (BeanFile request : destinations) {
            int indexOf = listData.indexOf(request);
            if (indexOf >= 0 && indexOf < listData.size()) {
                BeanFile destinationFile = listData.get(indexOf);
                destinationFile.setDir(dir);
                destinationFile.setPath(dir + destinationFile.getName());
            }
        }
        photoadapter.notifyDataSetChanged();
    }

    /**
     * Both layout managers are created once and reused across mode switches: a two-span vertical
     * staggered manager with gap handling off and a four-span grid. Rotation is allowed at first,
     * and dealList may later lock it.
     */
    private void initView() {
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        manager = new MyStaggleLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mGridlayoutManager = new MyGridlayoutManager(getActivity(), 4);

        // rootView must already be inflated; these views are not bound by ButterKnife.
        mRefreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = (PullableRecyclerView) rootView.findViewById(R.id.rcv);
        mRecyclerView.setHasFixedSize(true);
        disablePullUp();
        enablePullDown();
        mTitleBar.animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        mTitleBar.setTitleText(R.string.photo);
        updatePadding(isLandscape);
        if (presentType.equals("photo_type_nail"))
            mTitleBar.setSorderImgResId(R.mipmap.catphotowall_photonail);
        else
            mTitleBar.setSorderImgResId(R.mipmap.catphotowall_wall);
        loadingLinear = (LinearLayout) rootView.findViewById(R.id.loadingLayout);
        loadingImg = (ImageView) rootView.findViewById(R.id.loadingImg);
    }

    /**
     * Starts or stops the frame animation of the loading image; any other drawable is left alone,
     * and start is skipped if the animation is already running.
     */
    private void startAnimation(ImageView loadingImg, boolean isShowLoading) {
        if (loadingImg != null) {
            final Drawable d = loadingImg.getDrawable();
            if (d != null && (d instanceof AnimationDrawable)) {
                final AnimationDrawable anim = (AnimationDrawable) d;
                if (!isShowLoading) {
                    anim.stop();
                } else {
                    if (!anim.isRunning())
                        anim.start();
                }
            }
        }
    }


    /**
     * Shows or hides the title bar with a slide animation. The visibility check makes repeated
     * calls with the same argument do nothing.
     */
    private void dismissHeaderTitle(boolean hide) {
        int vis = mTitleBar.getVisibility();
        if (hide) {
            if (vis != View.GONE) {
                home_lay.setSystemUiVisibility(View.INVISIBLE);
                mTitleBar.setVisibility(View.GONE);
                mTitleBar.animate().translationY(-mTitleBar.getHeight())
                        .setInterpolator(new AccelerateInterpolator(2));
            }
        } else {
            if (vis != View.VISIBLE) {
                home_lay.setSystemUiVisibility(View.VISIBLE);
                mTitleBar.setVisibility(View.VISIBLE);
                mTitleBar.animate().translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2));
            }
        }
    }

    private void notifyUser(String title, String content, int progress) {
    }


    /**
     * Leaves edit mode by unchecking every row, clearing selects, turning off edit drawing in all
     * three renderers and rebinding with the "refresh" payload. It then restores the orientation
     * policy of the current mode, hides both pop windows and re-enables pull-down refresh.
     */
    public void resetEditState() {
        if (home_lay.getSystemUiVisibility() != View.VISIBLE)
            home_lay.setSystemUiVisibility(View.INVISIBLE);
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setChecked(false);
        }
        isEdit = false;
        selects.clear();
        mNailImpl.setEdit(false);
        mWallImpl.setEdit(false);
        mTimeImpl.setEdit(false);
        photoadapter.notifyItemRangeChanged(0, photoadapter.getItemCount(), "refresh");
        if (isStaggered)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        else
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mPopWindow.dismiss();
        topPopWindow.dismiss();
        enablePullDown();
    }

    /**
     * Makes position the only checked row. If that photo sits directly under a date header and is
     * the last row or is followed by a row whose path is "-1", the header is checked too. position
     * + 1 is read only when position is not the last index.
     */
    public void setCheckStatus(boolean check, int position) {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setChecked(false);
        }
        selects.clear();
        if (check) {
            listData.get(position).setChecked(true);
            BeanFile beanFile = listData.get(position);
            beanFile.seletepostion = position;
            selects.add(beanFile);
            if (position != 0 && listData.get(position - 1).isDate()) {
                if (listData.size() - 1 == position || TextUtils.equals(listData.get(position + 1).getPath(), "-1"))
                    listData.get(position - 1).setChecked(true);
            }
        }

    }

    /**
     * Unchecking removes the first selected entry with the same id as the row; checking records
     * the row index on the bean and appends it.
     */
    public void setListChecked(boolean check, int seletepostion) {
        if (!check) {

            long id = listData.get(seletepostion).getId();
            for (int i = 0; i < selects.size(); i++) {
                if (selects.get(i).getId() == id) {
                    selects.remove(i);
                    break;
                }

            }
        } else {
            BeanFile beanFile = listData.get(seletepostion);
            beanFile.seletepostion = seletepostion;
            selects.add(beanFile);
        }
        updateSelectState();
    }


    @Override
    protected void HandlerDispatch(Message msg, BaseFragment controller) {

    }

    /**
     * Sorts the files with CttimeCompartor and counts the non-date rows into fileCount. In wall
     * mode it returns just the photos. In grid mode it drops files with size 0 or less, clones
     * each remaining photo and inserts a date header whenever the formatted date changes.
     */
    private synchronized List<BeanFile> getBeanFilesByTime(List<BeanFile> listfile) {
        List<BeanFile> photoslist = new ArrayList<>();
        if (listfile != null) {
            // The sort is done in place, so the caller's list is reordered too.
            Collections.sort(listfile, new CttimeCompartor());
            fileCount = 0;
            for (BeanFile file : listfile) {
                if (!file.isDate()) {
                    photoslist.add(file);
                    fileCount++;
                }
            }

            if (!isStaggered) {//9宫格 这要分割出照片和日期 竖着的不适合加日期
                listfile.clear();
                listfile.addAll(photoslist);
                photoslist.clear();
                String date_hold = "";
                for (int i = 0; i < listfile.size(); i++) {
                    BeanFile file = listfile.get(i);
                    if (file.getSize() <= 0)
                        continue;
                    // Each grid row is a clone, so the header and selection state set on it are
                    // kept apart from the source list.
                    BeanFile dupnam = file.clone();
                    long array = file.getCtRealTime();
                    String date = FileUtil.PhotoFormatTime(array);
                    if (!date.equals(date_hold)) {
                        date_hold = date;
                        BeanFile date_bean = new BeanFile();
                        date_bean.setDate(true);
                        date_bean.setPath(date_hold);
                        // The header's cttime is one above its first photo's real time, so a photo
                        // at 1000 gets a header at 1001.
                        date_bean.setCttime(array + 1);
                        photoslist.add(date_bean);
                    }
                    photoslist.add(dupnam);

                }
            }
            // Footer text built from the photo count.
            mBottomImpl.setCountStr(getResources().getString(R.string.hasphoto, fileCount));
        }
        return photoslist;
    }


    public void back() {
        // Back first leaves edit mode; only outside it does the activity finish.
        if (isEdit)
            resetEditState();
        else {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ButterKnife views are released with the view, and a leftover delete dialog is
        // cancelled.
        unbinder.unbind();
        if (deledialog != null) {
            deledialog.cancel();
        }
    }


    /**
     * Deletes the selection plus replist in one request. The selection is copied first because
     * resetEditState clears selects right after this call, before the callback runs. On success
     * both groups are removed from the local database.
     */
    private void delFile(final List<BeanFile> replist) {
        final List<BeanFile> mlist = new ArrayList<>();
        mlist.addAll(selects);
        mlist.addAll(replist);
        final List<BeanFile> selected = new ArrayList<>(selects);
        if (deledialog == null)
            deledialog = new LoadingDialog(getActivity());
        deledialog.showTitle(R.string.deleting);
        deledialog.show();
        CatOperateUtils.deleteCatDriveBeanFile(mlist, new CatOperatInterface.deleteCallBack() {
            @Override
            public void onSucess(List<String> list) {
                AnimateToast.makeTextAnim(getActivity(), R.string.deletesuccess, 0,
                        R.style.Lite_Animation_Toast).show();
                if (deledialog != null && deledialog.isShowing())
                    deledialog.dismiss();
                SyncDbUtil.syncDelete(selected, false);
                SyncDbUtil.syncDelete(replist, false);
            }

            @Override
            public void onError() {
                AnimateToast.makeTextAnim(getActivity(), R.string.deletefail, 0,
                        R.style.Lite_Animation_Toast, true).show();
                selects.clear();
                deledialog.dismiss();
            }
        });

    }

    /**
     * With nothing selected a toast is shown and edit mode stays; otherwise the download starts
     * and edit mode ends.
     */
    private void download() {
        if (selects.size() == 0) {
            CustomToast.makeText(getActivity(), R.string.pick_a_file, R.color.toast_color, R.color.toast_text, 0).show();
        } else {
            CommonUtil.toDownload(getActivity(), selects);
            resetEditState();
        }
    }

    /**
     * 改变下载路径了
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        // When the download directory changes, the download is started again for the current
        // selection with the new directory.
        if ("changedownloaddir".equals(message.getTag())) {
            CommonUtil.StartDownload(getActivity(), selects, message.getString_message());
        }
    }


    /**
     * Reloads from the local cache only for the reply to this fragment's latest refresh: same
     * token, root path and type "pic". The query matches initCache, and dealList sorts the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncReqBean syncReqBean) {
        Log.d(TAG, token + "---syncReqBean:" + syncReqBean.toString());
        if (TextUtils.equals(syncReqBean.getToken(), token) && TextUtils.equals(syncReqBean.getPath(), rootPath) && TextUtils.equals(syncReqBean.getfType(), "pic")) {
            List<BeanFile> list = Dbutils.getCacheDao().queryBuilder().where(BeanFileDao.Properties.Type.eq("pic"), BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()), BeanFileDao.Properties.State.notEq(1)).orderDesc(BeanFileDao.Properties.Cttime).list();
            listData.clear();
            listData.addAll(list);
            dealList();
        }
    }

    /**
     * Renames on the device; on success the row at the bean's recorded seletepostion gets the new
     * name and a path of dir plus name, and the cache database is updated.
     */
    public void chageFileName(final BeanFile file, String newName) {
        CatOperateUtils.ChageCatDriveFileName(getActivity(), file, newName, new CatOperatInterface.ReNameCallBack() {
            @Override
            public void onSucess(String oldname, String newname) {
                if (file != null && file.seletepostion >= 0) {
                    listData.get(file.seletepostion).setName(newname);
                    listData.get(file.seletepostion).setPath(file.getDir() + newname);
                }
                SyncDbUtil.changName(file, newname);
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Applies presentType: sets isStaggered, attaches the matching manager, puts the matching
     * photo renderer in slot 1 and builds a new adapter over the same listData. dealList then
     * regroups, since grid mode needs date headers and wall mode does not. Scrolling is stopped
     * first so no fling continues into the new layout.
     */
    private void initPullStyle() {
        mRecyclerView.stopScroll();
        if (TextUtils.equals(presentType, "photo_type_nail")) {
            isStaggered = false;
            mGridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewtype = photoadapter.getItemViewType(position);
                    if (viewtype == 2
                            || viewtype == 0) {
                        return 4;
                    } else
                        return 1;
                }
            });
            mRecyclerView.setLayoutManager(mGridlayoutManager);
        } else {
            isStaggered = true;
            mRecyclerView.setLayoutManager(manager);
        }
        mSparseArray.put(1, isStaggered ? mWallImpl : mNailImpl);
        photoadapter = new PhotoWallAdapter(getActivity(), listData, mSparseArray);
        photoadapter.setStaggered(isStaggered);
        mRecyclerView.setAdapter(photoadapter);
        photoadapter.setClickListener(this);
        photoadapter.setLongClickListener(this);
        dealList();
    }

    /**
     * Smallest value in the array; spans [3, 5] give 3, and an empty array gives
     * Integer.MAX_VALUE.
     */
    private int getMinPositions(int[] firstPositions) {
        int min = Integer.MAX_VALUE;
        for (int value : firstPositions) {
            min = Math.min(min, value);
        }
        return min;
    }

    /**
     * Largest value in the array; spans [9, 10] give 10, and an empty array gives
     * Integer.MIN_VALUE.
     */
    private int getMaxPosition(int[] lastPositions) {
        int max = Integer.MIN_VALUE;
        for (int value : lastPositions) {
            max = Math.max(max, value);
        }
        return max;
    }

    /**
     * Applies renames not flagged "phone" to the listed copy of the file; directories get a
     * trailing "/" on their path, and files not in the list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameMessage movemessage) {
        if (!TextUtils.equals(movemessage.getFlag(), "phone")) {
            BeanFile file = movemessage.getFile();
            int indexOf = listData.indexOf(file);
            if (indexOf <= -1)
                return;
            String filetype = file.getType();
            String filenetName = movemessage.getNetName();
            BeanFile file1 = listData.get(indexOf);
            file1.setName(filenetName);
            file1.setPath(file1.getDir() + filenetName + (filetype.equals("dir") ? "/" : ""));
            photoadapter.notifyDataSetChanged();
        }
    }


    /**
     * In edit mode a tap toggles the row, updates its date group and selects, and leaves edit mode
     * when nothing stays selected. Otherwise it opens the photo with the whole list as context, at
     * most once per MIN_CLICK_DELAY_TIME; a list of size 1 holds only the footer, so nothing
     * opens.
     */
    @Override
    public void onItemClick(View view, int i) {
        long moretime = System.currentTimeMillis();
        if (isEdit) {
            BeanFile beanFile = listData.get(i);
            beanFile.setChecked(!beanFile.isChecked());
            selectPhoto(i, beanFile, beanFile.isChecked());


            photoadapter.notifyItemRangeChanged(0, photoadapter.getItemCount(), "refresh");
            if (selects.size() == 0) {
                resetEditState();
            }
        } else {
            if (moretime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = moretime;
                if (!isscale && listData != null && listData.size() != 1) {
                    OpenFileUtils.openNetFile(listData.get(i), getActivity(), listData, "photo", "");
                }
            }
        }
    }

    /**
     * Ignored during a refresh, and only long presses on the image view count. The first one
     * enters edit mode: rotation locked to portrait, renderers in edit mode, pull-down off, both
     * pop windows shown and the pressed photo checked. Later ones toggle the pressed photo, and
     * edit mode ends if nothing stays selected.
     */
    @Override
    public void onItemLongClick(View view, int i) {
        if (mRefreshLayout.isRefreshing())
            return;
        BeanFile beanFile = listData.get(i);
        boolean isCheck = true;
        switch (view.getId()) {
            case R.id.waterfall_image:
                if (!isEdit) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isEdit = true;
                    mNailImpl.setEdit(true);
                    mWallImpl.setEdit(true);
                    mTimeImpl.setEdit(true);
                    mRecyclerView.enablePullDownToRefresh(false);
                    beanFile.setChecked(true);
                    mPopWindow.show();
                    topPopWindow.show();
                } else if (beanFile.isChecked()) {
                    isCheck = false;
                }
                beanFile.setChecked(isCheck);
                selectPhoto(i, beanFile, isCheck);
                photoadapter.notifyItemRangeChanged(0, photoadapter.getItemCount(), "refresh");
                updateSelectState();
                if (selects.size() == 0) {
                    resetEditState();
                }
                break;
        }
    }


    /**
     * 选择日期及日期下的照片
     *
     * @param isCheck
     */
    private void selectPhoto(int i, BeanFile beanFile, boolean isCheck) {
        if (!beanFile.isDate()) {
            int startPostion, endPostion;

            //先往上找日期
            int dateposition = 0;
            for (int j = i - 1; j >= 0; j--) {
                if (!listData.get(j).isDate())
                    continue;
                dateposition = j;
                break;
            }
            startPostion = dateposition;
            //再往下找照片、日期
            int pictureposition = -1;
            // The scan starts at the photo itself and stops before the footer.
            for (int j = i; j < listData.size() - 1; j++) {
                if (!listData.get(j).isDate())
                    continue;
                pictureposition = j;
                break;
            }
            endPostion = pictureposition;


            if (endPostion == -1) {//如果出现都往下没有日期的，就是底部了
                endPostion = listData.size() - 1;
            }

            boolean allSelete = true;
            // Rows whose path is "-1" do not count against a full group.
            for (int j = startPostion + 1; j < endPostion; j++) {
                if (!listData.get(j).isChecked() && !TextUtils.equals(listData.get(j).getPath(), "-1")) {
                    allSelete = false;
                    break;
                }
            }
            if (!isStaggered)
                listData.get(startPostion).setChecked(allSelete);
            setListChecked(isCheck, i);
        } else {
            // For a header, the flag is pushed to each photo until the next header or the footer.
            // When checking, only rows not already checked are added, so selects gets no
            // duplicates; when unchecking, every photo is removed.
            for (int j = i + 1; j < listData.size() - 1; j++) {
                if (listData.get(j).isDate())
                    break;
                if (isCheck) {
                    if (!listData.get(j).isChecked() && !TextUtils.equals(listData.get(j).getPath(), "-1")) {
                        setListChecked(isCheck, j);
                    }
                } else {
                    if (!TextUtils.equals(listData.get(j).getPath(), "-1")) {
                        setListChecked(isCheck, j);
                    }
                }
                listData.get(j).setChecked(isCheck);

            }

        }
    }
}
