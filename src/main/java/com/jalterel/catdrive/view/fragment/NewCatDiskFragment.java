/*
 * Shows the files stored on the remote drive as a list or video grid, filtered by type (pic,
 * video, audio or all) and navigated folder by folder. Each load first fills fileList from the
 * local database cache and then asks NewCatdiskgetImpl for pages from the server; its Onsuccess
 * and OnFailed callbacks merge, sort and display the results. fileList and selects are shared with
 * the current adapter, lastId is the paging cursor and hierarchy tracks folder depth. A long press
 * enters selection mode, where top and bottom pop-up windows act on selects. EventBus events
 * reload the list from the cache and keep a running task counter shown in the header.
 */
package com.jalterel.catdrive.view.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.base.PullableFragment;
import com.jalterel.catdrive.presenter.NewCatdiskget;
import com.jalterel.catdrive.presenter.NewCatdiskgetImpl;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.projo.eventbus.BackupMessage;
import com.jalterel.catdrive.projo.eventbus.CreateDirMessage;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.DeleteOneTaskMessage;
import com.jalterel.catdrive.projo.eventbus.DownloadMessage;
import com.jalterel.catdrive.projo.eventbus.MoveMessage;
import com.jalterel.catdrive.projo.eventbus.MusicplayMessage;
import com.jalterel.catdrive.projo.eventbus.NetWorkMessage;
import com.jalterel.catdrive.projo.eventbus.RenameMessage;
import com.jalterel.catdrive.projo.eventbus.RestoreMessage;
import com.jalterel.catdrive.projo.eventbus.TaskIngMessage;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.projo.eventbus.XgPushMessage;
import com.jalterel.catdrive.projo.eventbus.onPhotoEventMessage;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyLinearLayoutManager;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CatDiskBeanFileCompartor;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileDownloadManager;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.KeyBoardUtil;
import com.jalterel.catdrive.utils.LogUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.activity.BackupAlbumService;
import com.jalterel.catdrive.view.activity.NewBackInfoActivity;
import com.jalterel.catdrive.view.activity.SelectPicAndVideoActivity;
import com.jalterel.catdrive.view.activity.TaskListActivity;
import com.jalterel.catdrive.view.adapter.BaseRvadapter;
import com.jalterel.catdrive.view.adapter.FileRvadapter;
import com.jalterel.catdrive.view.adapter.MusicRvadapter;
import com.jalterel.catdrive.view.adapter.VideoRvadapter;
import com.jalterel.catdrive.view.widget.NetFileHeadLayout;
import com.jalterel.catdrive.core.widget.popwindow.TopPopWindow;
import com.jalterel.catdrive.view.widget.VideoGridLayoutManager;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.view.widget.dialog.shareDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.view.widget.popwindow.CatdiskBottomPopWindow;
import com.jalterel.catdrive.view.widget.popwindow.PopClickBean;
import com.jalterel.catdrive.view.widget.popwindow.SelectFilePopWindow;
import com.jalterel.catdrive.view.widget.popwindow.TypeClickPopwindow;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements NewCatdiskget.Returns so that the presenter built in onCreateView can report list
 * pages back through Onsuccess and OnFailed.
 */
public class NewCatDiskFragment extends PullableFragment implements NewCatdiskget.Returns {
    public static final String TAG = "newcatdisk";
    private View rootView;
    private MyLinearLayoutManager manager;
    private BaseRvadapter rvAdapter;
    private VideoGridLayoutManager vManager;
    private AdapterClick mClick;
    /**
     * Backing list handed to every adapter this fragment builds, so it is cleared and refilled in
     * place instead of being replaced; adapter position 0 is a header, so item i sits at position
     * i + 1.
     */
    private List<BeanFile> fileList;
    /**
     * Beans currently checked in selection mode; the same list object is passed to each adapter
     * and to the bottom pop-up, so clearing it clears their view of the selection too.
     */
    private List<BeanFile> selects = new ArrayList<>();
    private NetFileHeadLayout mHeadLayout;
    private CatdiskBottomPopWindow mPopWindow;
    private SelectFilePopWindow mSelectFilePopWindow;
    private TopPopWindow topPopWindow;
    /**
     * Presenter that fetches list pages; it must exist before initData runs, because initData
     * requests the first page at once.
     */
    private NewCatdiskgetImpl getImpl;
    /**
     * Page size for server requests made by initData, refresh, load-more and push handling;
     * initNewData and getCacheData use a local size that can grow beyond it.
     */
    private int size = 300;
    /**
     * Paging cursor: 0 means "first page", which makes Onsuccess clear the list; after a non-empty
     * page it holds the id of that page's last item.
     */
    private long lastId = 0;
    /**
     * Passed to OpenFileUtils.openNetFile when a file is opened; initView overwrites the initial
     * value with "cat".
     */
    private String flag = "catnet";
    /**
     * True while selection mode is on; item taps then toggle checks instead of opening files, and
     * back() leaves the mode before anything else.
     */
    private boolean isSelect = false;
    private int hierarchy = 0;//当前文件夹层级

    private TypeClickPopwindow typeClickPopwindow;
    /**
     * Chooses the initial adapter, title and type in initView (1 photos, 2 videos, 3 music,
     * anything else all files); setFragmentTpe may set it before the view exists.
     */
    private int fragmentType;
    private ImageView headLogo;
    private View headView;
    private View footView;
   private LinearLayout emptyLayout;
   private ImageView emptyImg;
   private TextView kongtv;
   private TextView emptyTv;
   private String type = "";//当前的文件类型
    private boolean isBackUpIng = false;//文件是否正在备份中
    private int AllPrecessingCount = 0;//所有正在处理的任务
    /**
     * Mirrors onHiddenChanged so that push messages only trigger a reload while the fragment is
     * shown; it starts as true.
     */
    private boolean frghidden = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super call runs before rootView exists; initRefreshView later wires mRefreshLayout
        // and mRecyclerView from the inflated view.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_catdisk2, container, false);
        getImpl = new NewCatdiskgetImpl(getActivity(), this);
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    protected void HandlerDispatch(Message msg, BaseFragment fragment) {

    }

    /**
     * The adapter owns the current folder path; loadDatas changes it through rvAdapter.setPath,
     * and every cache lookup and server request reads it back here.
     */
    public String getPath() {
        return rvAdapter.getPath();
    }

    /**
     * Back handling has three levels: leave selection mode; otherwise go up one folder while
     * hierarchy > 0; at the root, a second press within 2 seconds sends the app home and a first
     * press only shows a hint.
     */
    public void back() {

        if (isSelect) {
            unSelect();
        } else if (hierarchy > 0 || isSelect) {
            String path = rvAdapter.getPath();
            // Paths end with a separator, so the last character is dropped first; for "/a/b/" this
            // gives "/a/b", and cutting after its last separator yields the parent "/a/".
            String substring = path.substring(0, path.length() - 1);
            // is_back is true, so loadDatas lowers hierarchy by one before loading the parent.
            loadDatas(substring.substring(0, substring.lastIndexOf(File.separator) + 1), true);
        }else {
            // mLastClickTime holds the time of the previous root-level press; pressing again 1500
            // ms later exits, while 2500 ms later only refreshes the stamp and shows the toast
            // again.
            if (System.currentTimeMillis() - mLastClickTime <= 2000L) {
                AppManager.getInstance().ToHome();
            } else {
                mLastClickTime = System.currentTimeMillis();
                CustomToast.makeText(getActivity(), R.string.exit_twoclick).show();
            }
        }
    }

    /**
     * Hides both selection pop-ups and restores pull gestures, but leaves selects and the beans'
     * checked flags as they are; resetSelectState clears selects first and then calls this.
     */
    private void unSelect() {
        isSelect = false;
        // Both pop-ups are built in initView, so this must not run before onCreateView.
        mPopWindow.dismiss();
        topPopWindow.dismiss();
        rvAdapter.setSelected(isSelect);
        enablePullRefreshAndLoadMore();
    }

    /**
     * Builds the pop-ups, looks up the header and empty-state views, and creates the adapter
     * matching fragmentType before the refresh view is wired to it.
     */
    private void initView() {
        mClick = new AdapterClick();

        mPopWindow = new CatdiskBottomPopWindow(getActivity(), 2);
        mSelectFilePopWindow = new SelectFilePopWindow(getActivity());
        typeClickPopwindow = new TypeClickPopwindow(getActivity());
        topPopWindow = new TopPopWindow(getActivity());
        typeClickPopwindow.setTitle_type(fragmentType);
        mHeadLayout = rootView.findViewById(R.id.headlayout);
        headView = rootView.findViewById(R.id.header);
        footView = rootView.findViewById(R.id.footer);
        headLogo = rootView.findViewById(R.id.headlogo);
        flag = "cat";
        emptyLayout =  rootView.findViewById(R.id.maopan_empty);
        emptyTv =  rootView.findViewById(R.id.tv_empty);
        emptyImg =  rootView.findViewById(R.id.emptyimg);
        kongtv =  rootView.findViewById(R.id.kongtv);

        manager = new MyLinearLayoutManager(getActivity());
        fileList = new ArrayList<>();
        vManager = new VideoGridLayoutManager(getActivity(), 4);
        // In the 4-column video grid, the header and footer rows must span the whole width while
        // each file takes one cell.
        vManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header and fileList.size() + 1 is the footer; with 10 files,
                // positions 0 and 11 get span 4 and positions 1 to 10 get span 1.
                return position == 0 || position == fileList.size() + 1 ? 4 : 1;
            }
        });
        int titleStrId = R.string.my_files;
        // The title defaults to my_files, so case 4 and unknown values keep that title and show
        // all files in a FileRvadapter.
        switch (fragmentType) {
            case 1:
                titleStrId = R.string.my_photos;
                rvAdapter = new FileRvadapter(fileList, selects, getActivity());
                type = "pic";
                break;
            case 2:
                titleStrId = R.string.my_videos;
                rvAdapter = new VideoRvadapter(fileList, selects, getActivity());
                type = "video";
                break;
            case 3:
                titleStrId = R.string.my_musics;
                rvAdapter = new MusicRvadapter(fileList, selects, getActivity());
                type = "audio";

                break;
            case 4:
                rvAdapter = new FileRvadapter(fileList, selects, getActivity());
                type = "all";
                break;
            default:
                rvAdapter = new FileRvadapter(fileList, selects, getActivity());
                type = "all";
                break;
        }
        mHeadLayout.setTitleText(titleStrId, "title");
        // Only the video type uses the grid manager; every other type uses the linear manager.
        initRefreshView(rootView, rvAdapter, type.equals("video") ? vManager : manager);
        // Must run after initRefreshView, because it colours mRefreshLayout, which that call sets
        // up.
        checkType();
        rvAdapter.setOnclick(mClick);

    }

    /**
     * Video mode uses a black background with the a_cat logo; every other type uses a transparent
     * background with the regular logo; it runs again on each type switch.
     */
    private void checkType() {

        if (type.equals("video")) {
            headView.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.common_black));
            footView.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.common_black));
            headLogo.setImageResource(R.mipmap.a_cat);
            mRefreshLayout.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.common_black));
        } else {
            headView.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.transparent));
            footView.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.transparent));
            headLogo.setImageResource(R.mipmap.logo);
            mRefreshLayout.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.transparent));


        }
    }

    @Override
    protected int getBackGroundColor() {
        // Keeps the base class background in step with checkType: black for video, transparent
        // otherwise.
        return type.equals("video") ? R.color.common_black : R.color.transparent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicplayMessage msg) {
        if (msg != null) {
            // The header play icon only reflects the player state while the music type is shown.
            if (type == "audio") {
                mHeadLayout.setPlayImg(msg.isplaying);
            }
        }
    }

    /**
     * Reloads the list after the type has changed: it refills from the cache, builds an adapter
     * suited to the new type and then asks the server for the first page.
     */
    private void initNewData() {
        // This local size shadows the field; it grows to the current list length so a reload keeps
        // as many rows, e.g. 450 loaded items request 450 instead of 300.
        int size = 300;
        if (fileList.size() > size) {
            size = fileList.size();
        }
        // Re-enables load-more, which Onsuccess disables once a page comes back empty for the
        // previous type.
        enablePullUp();
        fileList.clear();

        //先从缓存获取
        List<BeanFile> cacheData = MyApplication.getInstance().getCacheDataFromDb(-1, getPath(), type, size);
        for (BeanFile bean : cacheData) {
            if (!fileList.contains(bean)) {
                fileList.add(bean);
            }
        }
        Collections.sort(fileList, new CatDiskBeanFileCompartor());
        checkEmpty();
        checkType();
        // A new adapter is needed because each type uses its own adapter class: video gets
        // VideoRvadapter with the grid, "all" gets FileRvadapter, and any other type gets
        // MusicRvadapter.
        if (type.equals("video")) {
            rvAdapter = new VideoRvadapter(fileList, selects, getActivity());
            updateRefreshView(rvAdapter, vManager);
        } else {
            if (type.equals("all")) {
                rvAdapter = new FileRvadapter(fileList, selects, getActivity());
                updateRefreshView(rvAdapter, manager);
            } else {
                rvAdapter = new MusicRvadapter(fileList, selects, getActivity());
                updateRefreshView(rvAdapter, manager);
            }
        }
        // The new adapter needs the click handler again, since setOnclick was only called on the
        // one built in initView.
        rvAdapter.setOnclick(mClick);
        // Resetting the cursor makes Onsuccess clear the cached rows when the first server page
        // arrives, so the page replaces them.
        lastId = 0;
        getImpl.getList(lastId, size, getPath(), type, TAG);
    }

        /**
         * Loads the current folder: cached rows appear at once, then a first-page request goes out
         * with the 300-row field size.
         */
        private void initData() {
        // Clearing first keeps rows from the previous folder out of the new one.
        fileList.clear();
        //先从缓存获取
        List<BeanFile> cacheData = MyApplication.getInstance().getCacheDataFromDb(1, getPath(), type, 300);
        LogE("getCacheData1:" + cacheData.size());
        for (BeanFile bean : cacheData) {
            // contains relies on BeanFile.equals, so a bean already in the list is not added
            // twice.
            if (!fileList.contains(bean)) {
                fileList.add(bean);
            }
        }
        checkEmpty();
        Collections.sort(fileList, new CatDiskBeanFileCompartor());
        // The adapter is told about the cached rows before the server request, so the user sees
        // them while the request runs.
        rvAdapter.notifyAlldata(false);
        lastId = 0;
        getImpl.getList(lastId, size, getPath(), type, TAG);
        // Each folder load also sends BackupAlbumService the ACTION_BACKUP_ISBACKUPING action.
        UiUtlis.intentService(getActivity(), BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_ISBACKUPING, null);
    }

    /**
     * Rebuilds the list from the local cache only, without paging the server, unless the cache is
     * empty and isShowDialog is true.
     */
    private void getCacheData(boolean isShowDialog) {
        // Grows like initNewData so that a reload after paging, e.g. with 600 rows shown, reads
        // 600 cached rows rather than 300.
        int size = 300;
        if (fileList.size() > size) {
            size = fileList.size();
        }
        fileList.clear();
        //先从缓存获取
        List<BeanFile> cacheData = MyApplication.getInstance().getCacheDataFromDb(1, getPath(), type, size);
        LogE("getCacheData1:" + cacheData.size());
        for (BeanFile bean : cacheData) {
            if (!fileList.contains(bean)) {
                // Beans are reloaded from the cache as new objects, so the checked flag is copied
                // back for any bean equal to one in selects, keeping selection mode consistent.
                if (selects.contains(bean)) {
                    bean.setChecked(true);
                }
                fileList.add(bean);
            }
        }
        checkEmpty();
        Collections.sort(fileList, new CatDiskBeanFileCompartor());
        rvAdapter.notifyAlldata(false);

        if (fileList.size() > 0) {
            // The cursor is taken after sorting, so the next load-more continues from the id of
            // the last sorted row.
            lastId = fileList.get(fileList.size() - 1).getId();
        } else {
            lastId = 0;
            // With nothing cached, the cursor restarts at 0 and LoadCount is called with 0 for
            // this path.
            MyApplication.getInstance().LoadCount(getPath(), 0);
        }

        // Only callers passing true, such as the delete handler, fetch from the server when the
        // cache is empty, showing a loading text meanwhile.
        if (fileList.size() == 0 && isShowDialog) {
            kongtv.setVisibility(View.VISIBLE);
            kongtv.setText(R.string.loading);
            getImpl.getList(lastId, size, getPath(), type, TAG);
        }

    }

    /**
     * Wires pull-to-refresh, the type chooser, the header buttons and both selection pop-ups; it
     * must run after initView has built them.
     */
    private void initListener() {
        initPullRefresh();

        typeClickPopwindow.setOnItemClicklistener(new TypeClickPopwindow.OnItemClicklistener() {
            @Override
            public void onItemMusicClick(View v) {
                // Choosing the type already shown does nothing, which avoids a needless adapter
                // rebuild and reload.
                if (!type.equals("audio")) {
                    type = "audio";
                    mHeadLayout.setTitleText(R.string.my_musics, "title");
                    initNewData();

                }

            }

            @Override
            public void onItemFileClick(View v) {
                if (!type.equals("all")) {
                    type = "all";
                    mHeadLayout.setTitleText(R.string.my_files, "title");
                    initNewData();
                }

            }

            @Override
            public void onItemPhotoClick(View v) {
                // Unlike the other types, photos are not loaded here; the type and title change
                // and an onPhotoEventMessage is posted for other subscribers to handle.
                type = "pic";
                mHeadLayout.setTitleText(R.string.my_photos, "title");
                EventBus.getDefault().post(new onPhotoEventMessage());


            }

            @Override
            public void onItemVideoClick(View v) {
                if (!type.equals("video")) {
                    type = "video";
                    mHeadLayout.setTitleText(R.string.my_videos, "title");
                    initNewData();
                }
            }
        });

        mHeadLayout.setOnClick(new NetFileHeadLayout.OnClick() {
            @Override
            public void onClick(View v, String flag) {
                // The header reports which part was tapped through a string flag: "back", "task",
                // "title" or "right".
                switch (flag) {
                    case "back":
                        back();
                        break;
                    case "task":
                        Intent intent = new Intent(getContext(),TaskListActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    case "title":
                        // Stopping the scroll first keeps the list from moving under the type
                        // chooser while it opens.
                        mRecyclerView.stopScroll();
                        typeClickPopwindow.show(mHeadLayout);
                        break;
                    case "right":
                        // The right-hand button plays the current list in music mode and opens the
                        // upload picker in every other mode.
                        if (type.equals("audio"))
                            OpenFileUtils.toMusicActivity(getActivity(), fileList, null, new TransforBean("", "catnet", false, ""));
                        else {
                            toUploadActivity();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDoubleClick() {
                // A double tap on the header scrolls back to the top of the list.
                mRecyclerView.scroll2Position(0);
                LogE("双击");
            }
        });

        topPopWindow.setPopwindowItemClick(new TopPopWindow.PopwindowItemClick() {
            @Override
            public void onCancleClick() {
                back();
            }

            @Override
            public void onAllseleteClick(boolean isAllsele) {
                // The adapter fills or empties selects, so the counts are read afterwards to
                // update the top bar and enable or disable the bottom buttons.
                rvAdapter.selectAll(isAllsele);
                int selectcount = selects.size();
                int allcount = fileList.size();
                topPopWindow.setConText(selectcount, allcount);
                mPopWindow.enableBtn(selects.size() > 0);
                mPopWindow.enableEditDir(selects, selects.size() > 0);
            }
        });


        mPopWindow.setPopwindowItemClick(new CatdiskBottomPopWindow.PopwindowItemClick() {
            @Override
            public void onItemClick(PopClickBean bean) {
                // Routes each bottom pop-up action to its handler; a case not listed here does
                // nothing.
                switch (bean.getPopClickType()) {
                    case SHARE: onShareClick(); break;
                    case GONGXIANG: onSaveClick(); break;
                    case DELETE: onDeleteClick(); break;
                    case DOWNLOAD: onDownloadClick(); break;
                    case RENAME: onRenameSureClick(bean.getEtc()); break;
                    case MOVE: onMoveClick(); break;
                    case OPENWITHAPP: onOtherClick(); break;
                }
            }

            public void onShareClick() {

                // Collects the path of every selected bean for the share call.
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < selects.size(); i++) {
                    paths.add(selects.get(i).getPath());
                }
                FileManager.shareFile(getActivity(), paths);
                resetSelectState();
            }

            // Deletes only after the confirmation dialog's sure button; cancelling leaves
            // selection mode on.
            public void onDeleteClick() {
                SureDialog sureDialog = new SureDialog(getActivity());
                sureDialog.setTitleText(R.string.deletetips);
                sureDialog.setContentText(R.string.deletetips2);
                sureDialog.show();
                sureDialog.setOnDialogClick(new SimpleDialogClick() {
                    @Override
                    public void onSure(String msg) {
                        super.onSure(msg);
                        delFile();
                        resetSelectState();
                    }


                });
            }

            // Asks CatOperateUtils for a web link to the selected files under a loading dialog; on
            // success it shows that link with the share count, and selection is reset only when
            // the share dialog is confirmed.
            public void onSaveClick() {
                LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.showTitle(R.string.processting);
                loadingDialog.show();
                CatOperateUtils.getWebUrl("", 0, selects, new CatOperatInterface.getWeburlCallback() {
                    @Override
                    public void onError() {
                        // On failure only the loading dialog closes; the selection stays so the
                        // user can try again.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSucess(String ulr, int sharecount) {
                        shareDialog dialog = new shareDialog(getActivity(), ulr);
                        dialog.setShareSize(sharecount);
                        dialog.setSimpleDialogClick(new SimpleDialogClick() {
                            @Override
                            public void oncancel() {
                                super.oncancel();
                            }

                            @Override
                            public void onSure(String msg) {
                                super.onSure(msg);
                                resetSelectState();
                            }


                        });
                        dialog.show();
                        loadingDialog.dismiss();
                    }
                });
            }

            // Hands the selection and the current folder to the folder picker; the list here
            // reloads when a MoveMessage arrives.
            public void onMoveClick() {
                Intent intent = new Intent(getActivity(), SelectUpDirActivity.class);
                intent.putExtra("flag", "move");
                // The selects list is passed as a Serializable extra.
                intent.putExtra("paths", (Serializable) selects);
                intent.putExtra("dir", rvAdapter.getPath());

                startActivity(intent);
                resetSelectState();
            }

            public void onDownloadClick() {
                download();
                resetSelectState();
            }

            // Renaming always applies to the first selected bean.
            public void onRenameSureClick(String newName) {
                chageFileName(selects.get(0), newName);
                resetSelectState();
            }

            public void onOtherClick() {

                // Opening with another app only works on exactly one file; with zero or several
                // selected, a toast is shown and selection mode stays on.
                if (selects.size() != 1) {
                    CustomToast.makeText(getActivity(), R.string.chooseonefile, R.color.toast_color, R.color.toast_text, 0).show();
                    return;
                }
                //打开文件
                OpenFileUtils.downloadToTemp(selects.get(0));
                resetSelectState();
            }

            // Returns the live selects list, so the pop-up sees the current selection each time it
            // asks.
            @Override
            public List<BeanFile> showMoreDialog() {
                return selects;
            }
        });


    }

    /**
     * Opens the local picture and video picker for uploading only if storage write permission is
     * already granted; otherwise a dialog offers to open the intent from
     * getAppDetailSettingIntent.
     */
    private void toUploadActivity() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            /**********************获取到sd卡权限后-start*********************/
            Intent intent = new Intent(getActivity(), SelectPicAndVideoActivity.class);
            intent.putExtra("uploadpath", FileManager.UPLOAD_TODIR);
            intent.putExtra("source", "upload_directory");
            getActivity().startActivity(intent);
            /**********************获取到sd卡权限后-end*********************/

        } else {
            /**************************没有获取到sd卡权限-start*************************/


            new AlertDialog.Builder(getActivity()).setMessage(R.string.needauthor_photo).setPositiveButton(R.string.tosetting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = getAppDetailSettingIntent();
                    startActivity(intent);

                }
            }).setNegativeButton(R.string.cancle, null).create().show();


            /**************************没有获取到sd卡权限end*************************/
        }
    }

    /**
     * Renames a bean under a loading dialog; on failure it hides the keyboard and shows a toast,
     * and the list itself is reloaded by the RenameMessage handler when that event arrives.
     */
    public void chageFileName(BeanFile bean, String newName) {
        LogE("重命名：" + bean);
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showTitle(R.string.processting);
        loadingDialog.show();
        String tagetName = newName;
        // Folders take the typed name as is; files keep the extension from their current path.
        if (!bean.getType().equals("dir")) {
            String path = bean.getPath();
            if (path.contains(".")) {
                // The suffix starts at the last dot in the path, so renaming "/docs/a.pdf" to "b"
                // gives tagetName "b.pdf".
                String subing = path.substring(path.lastIndexOf("."), path.length());
                tagetName = newName + subing;
            }
        }

        // Both the bare name and the name with the extension are passed on to RenameFile.
        CatOperateUtils.RenameFile(getActivity(), bean, newName, tagetName, new CatOperatInterface.ReNameCallBack() {
            @Override
            public void onError() {
                KeyBoardUtil.hideKeyboard();
                loadingDialog.dismiss();
                CustomToast.makeText(getActivity(), R.string.rename_faile, R.color.toast_color, R.color.toast_text, 0).show();
            }

            @Override
            public void onSucess(String tag, String newFileName) {
                loadingDialog.dismiss();

            }
        });
    }

    /**
     * With nothing selected a hint toast is shown; otherwise all selected beans are queued with
     * FileDownloadManager for the FileManager.download location.
     */
    private void download() {
        if (selects.size() == 0) {
            CustomToast.makeText(getActivity(), R.string.pick_a_file, R.color.toast_color, R.color.toast_text, 0).show();
            return;
        }
        FileDownloadManager.getInstance().addTask(getActivity(), selects, FileManager.download);
    }


    /**
     * Sends the selected beans to CatOperateUtils for deletion under a loading dialog; the list is
     * reloaded by the DeleteMessage handler.
     */
    private void delFile() {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showTitle(R.string.deleting);
        loadingDialog.show();
        CatOperateUtils.deleteCatDriveBeanFile(selects, new CatOperatInterface.deleteCallBack() {

            @Override
            public void onError() {
                AnimateToast.makeTextAnim(getActivity(), R.string.deletefail, 0, R.style.Lite_Animation_Toast, true).show();

                // On failure the selection is emptied as well as the dialog closed.
                selects.clear();
                loadingDialog.dismiss();
            }

            @Override
            public void onSucess(List<String> paths) {
                AnimateToast.makeTextAnim(getActivity(), R.string.deletesuccess, 0, R.style.Lite_Animation_Toast).show();
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Pull-down resets the cursor to 0, so Onsuccess replaces the list; pull-up asks for the page
     * after lastId.
     */
    private void initPullRefresh() {
        mRefreshLayout.setOnRefreshListener(mRefreshLayout.new SimpleRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                lastId = 0;
                getImpl.getList(0, size, getPath(), type, TAG);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getImpl.getList(lastId, size, getPath(), type, TAG);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetWorkMessage msg) {
        LogUtils.LogE("NetWorkMessage:" + msg);
        // The adapter learns the new connection state, and the title is redrawn for the current
        // folder depth.
        rvAdapter.setConnect(msg.isNetworkisOk());
        initTitle();
    }

    /**
     * Keeps the header task counter: a start-all event adds its upload count, each finished upload
     * subtracts one, and the end of the whole batch or a "copyfile" event reloads the list from
     * the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadMessage msg) {
        LogUtils.LogE(getClass() + "---uploadmessage---" + msg);
        String tag = msg.getTag();
        if (tag.equals("event_status_upload_startall")) {
            // For example, starting a batch of 5 uploads while 2 downloads run raises the counter
            // from 2 to 7.
            AllPrecessingCount += msg.getAllUploadCount();
            mHeadLayout.setTaskCount(AllPrecessingCount);
        } else if (tag.equals("event_status_upload_end")) {
            AllPrecessingCount--;
            mHeadLayout.setTaskCount(AllPrecessingCount);
        } else if (tag.equals("event_status_upload_endall")) {
            getCacheData(false);
        } else if (tag.equals("copyfile")) {
            getCacheData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackupMessage msg) {
        // The backup flag is always updated, while the list only reloads from the cache once a
        // backup batch has finished.
        isBackUpIng = msg.isBackUpIng();
             if ("event_status_upload_endall".equals(msg.getTag())) {
                 getCacheData(false);
            }
    }

    /**
     * Task list events adjust the same counter: clearing the processing tasks sets it to 0,
     * clearing failed tasks subtracts their count, and "taskinit" adds its count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskIngMessage msg) {
        LogE("TaskIngMessage" + msg);
        String tag = msg.getTag();
        if (tag.equals("tasking_clearprocessing")) {
            AllPrecessingCount = 0;
            mHeadLayout.setTaskCount(AllPrecessingCount);
        } else if (tag.equals("tasking_retryfailed")) {

        } else if (tag.equals("tasking_clearfailed")) {
            AllPrecessingCount -= msg.getCount();
            mHeadLayout.setTaskCount(AllPrecessingCount);
        } else if (tag.equals("taskinit")) {
            int count = msg.getCount();
            AllPrecessingCount += count;
            // The total grows by count, while the header shows the count carried by this message.
            mHeadLayout.setTaskCount(count);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadMessage msg) {
        String tag = msg.getTag();

        LogUtils.LogE("下载：" + msg);
        // Downloads feed the same counter as uploads: a start-all adds the batch size and each
        // finished download subtracts one.
        if (tag.equals("event_status_download_startall")) {
            AllPrecessingCount += msg.getAllCount();
            mHeadLayout.setTaskCount(AllPrecessingCount);
        } else if (tag.equals("event_status_download_end")) {

            AllPrecessingCount--;
            mHeadLayout.setTaskCount(AllPrecessingCount);
        } else if (tag.equals("event_status_download_endall")) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteOneTaskMessage msg) {
        // Removing one task from the list lowers the counter by one.
        AllPrecessingCount--;
        mHeadLayout.setTaskCount(AllPrecessingCount);
    }


    /**
     * Shows an empty state when fileList is empty: a plain "no file" text inside subfolders, and a
     * picture with a type-specific text at the root; pull-down is disabled while empty.
     */
    private void checkEmpty() {
        if (fileList.size() == 0) {
            disablePullDown();
            if (hierarchy > 0) {
                emptyTv.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                emptyTv.setText(R.string.no_file);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTv.setVisibility(View.GONE);
                // Types other than audio, video and pic fall through to the general files picture
                // and text.
                switch (type) {
                    case "audio":
                        emptyImg.setImageResource(R.mipmap.a_music);
                        kongtv.setText(getString(R.string.no_yinyue));
                        break;
                    case "video":
                        emptyImg.setImageResource(R.mipmap.a_video);
                        kongtv.setText(getString(R.string.no_video));
                        break;
                    case "pic":
                        emptyImg.setImageResource(R.mipmap.a_photo);
                        kongtv.setText(getString(R.string.no_photo));
                        break;
                    case "all":
                    default:
                        emptyImg.setImageResource(R.mipmap.a_files);
                        kongtv.setText(getString(R.string.no_files));
                        break;
                }

            }
        } else {
            emptyTv.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            // Pull-down is turned back on as soon as the list has rows again.
            enablePullDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMessage msg) {
        // Deletions flagged "phone" are ignored; for others the cache is reloaded, and if that
        // leaves the list empty the server is asked again.
        if (!msg.getFlag().equals("phone")) {
            getCacheData(true);
        }
        LogE(fileList.size() + "--DeleteMessage:" + msg.toString());

    }

    @Override
    public void OnFailed(String code) {
        LogUtils.LogE("newcatdiskfragment:" + code);
        onRefreashFail();
    }

    /**
     * Merges one server page into the list: the page is always cached, but only shown if it still
     * matches the current type and folder.
     */
    @Override
    public void Onsuccess(String path, String newType, FileBean fileBean) {
        List<BeanFile> files = fileBean.getFiles();
        // Caching comes before the freshness check, so even a page for a folder the user has left
        // still updates the database.
        MyApplication.getInstance().putCache2Db(path, files);

        // A reply for an earlier type or path arrives after the user has moved on; for example a
        // page for "/a/" is dropped once the adapter path is "/a/b/".
        if (!newType.equals(type) || !path.equals(getPath())) {
            LogUtils.LogE("速度快=========");
            return;
        }
        // A cursor of 0 marks a first page or refresh, so the cached rows are replaced instead of
        // extended.
        if (lastId == 0) {
            fileList.clear();
        }
        LogE("Onsuccess1:" + files);
        LogE("Onsuccess2:" + fileList);
        if (files != null && files.size() > 0) {
            LogE("getCacheData3:" + files.size());
            for (BeanFile bean : files) {
                if (!fileList.contains(bean)) {
                    // Rows already selected keep their checked flag, so a refresh in selection
                    // mode shows the same ticks.
                    if (selects.contains(bean)) {
                        bean.setChecked(true);
                    }
                    fileList.add(bean);
                }
            }
            LogE("getCacheData4:" + files.size());
            // The cursor comes from the last bean of the page as received, before sorting.
            lastId = files.get(files.size() - 1).getId();
        } else {
            // An empty or null page means there is nothing more to load, so pull-up is turned off
            // until a type switch re-enables it.
            disablePullUp();
        }
        checkEmpty();
        LogE("============1" + fileList);
        // Sorting after the merge keeps pages in comparator order rather than arrival order.
        Collections.sort(fileList, new CatDiskBeanFileCompartor());
        LogE("============2" + fileList);
        rvAdapter.notifyAlldata(false);
        onRefreshDone();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoveMessage msg) {
        LogE("MoveMessage:" + msg.toString());
        // Moves, creations and restores all reload the current folder from the cache without
        // querying the server.
        getCacheData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameMessage msg) {
        LogE(flag + "---RenameMessage:" + msg.toString());
        // Renames flagged "phone" are ignored; any other rename reloads the list from the cache.
        if (!msg.getFlag().equals("phone")) {
            getCacheData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateDirMessage msg) {
        LogE("CreateDirMessage:" + msg.toString());
        getCacheData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RestoreMessage msg) {
        LogE("RestoreMessage:" + msg.toString());
        getCacheData(false);
    }


    /**
     * Enters or leaves a folder: is_back lowers hierarchy and false raises it, and an empty path
     * changes nothing.
     */
    public void loadDatas(String s1, boolean is_back) {
        if (!TextUtils.isEmpty(s1)) {
            String lastname = rvAdapter.getPath();
            if (is_back) {
                hierarchy--;
            } else {
                hierarchy++;
            }
            // The path must be set before initData, since initData reads it through getPath for
            // both the cache and the server request.
            rvAdapter.setPath(s1);
            initTitle();
            // The previous path, new path, direction and depth are passed on to onLoadPathData.
            onLoadPathData(lastname, s1, is_back, hierarchy);
            initData();
        }
    }

    /**
     * At the root the header shows the type title and the right-hand button and the main radio
     * group is visible; inside a folder the back button and centred folder name appear and the
     * main bottom bars are hidden.
     */
    private void initTitle() {
        if (hierarchy == 0) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setRadioGroupVisiable();

            }

            mHeadLayout.setVisiable(View.GONE, "back");
            mHeadLayout.setVisiable(View.GONE, "center");
            mHeadLayout.setVisiable(View.VISIBLE, "right");
            mHeadLayout.setTitleText(rvAdapter.getCatDiskName(), "title");
        } else {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setRadioGroupGone();
                ((MainActivity) getActivity()).setBottomGone();
            }
            mHeadLayout.setVisiable(View.VISIBLE, "back");
            mHeadLayout.setVisiable(View.VISIBLE, "center");
            mHeadLayout.setVisiable(View.INVISIBLE, "right");
            mHeadLayout.setTitleText(rvAdapter.getCatDiskName(), "center");
        }
    }


    /**
     * Leaves selection mode and empties selects, which the adapter shares.
     */
    public void resetSelectState() {
        selects.clear();
        unSelect();
    }


    /**
     * Handles taps from the adapter; positions are 1-based because position 0 is the header row,
     * so the bean is fileList.get(position - 1).
     */
    private class AdapterClick implements BaseRvadapter.onAdapterClick {

        @Override
        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
            //判断位置是否正确

            if (fileList != null && fileList.size() != 0 && position <= fileList.size()) {
                BeanFile currentBean = fileList.get(position - 1);
                if (isSelect) {

                    // This local shadows the field and holds the bean's checked state before the
                    // tap, which decides whether it leaves or joins selects.
                    Boolean isSelect = currentBean.isChecked();
                    currentBean.setChecked(!isSelect);
                    fileList.set(position - 1, currentBean);
                    if (isSelect) {
                        selects.remove(currentBean);
                    } else {
                        selects.add(currentBean);
                    }
                    topPopWindow.setConText(selects.size(), fileList.size());
                    mPopWindow.enableBtn(selects.size() > 0);
                    mPopWindow.enableEditDir(selects, selects.size() > 0);
                    rvAdapter.notifyItemChanged(position, "refresh");
                    // Unticking the last selected bean leaves selection mode through back().
                    if (selects.size() == 0) {
                        back();
                    }

                } else {
                    // A second tap within 500 ms is ignored so an item does not open twice.
                    if (FileUtil.isDoubleClick(500L)) {
                        LogE("=================================点击");

                        return;
                    }

                    if (currentBean.getType().equals("dir")) {

                        String c_path = currentBean.getPath();
                        // Backup folders open in NewBackInfoActivity instead of being browsed in
                        // this list.
                        if (FileManager.isBackUpDir(c_path)) {
                            LogE("是备份文件夹");
                            Intent intent = new Intent(getActivity(), NewBackInfoActivity.class);
                            intent.putExtra("path", c_path);
                            startActivity(intent);
                        } else {
                            // Ordinary folders are entered in place, raising hierarchy by one.
                            loadDatas(c_path, false);
                        }

                    } else {


                        // Files open with the whole list and the flag, so the viewer or player can
                        // move between neighbouring items.
                        OpenFileUtils.openNetFile(currentBean, getActivity(), fileList, flag, "");
                    }
                }

            }

        }

        /**
         * The operate action enters selection mode with the tapped bean checked, or toggles a bean
         * once selection mode is on.
         */
        @Override
        public void onOpreateClick(RecyclerView.ViewHolder holder, int position) {
            if (fileList != null && fileList.size() != 0 && position <= fileList.size()) {

                BeanFile currentBean = fileList.get(position - 1);
                if (!isSelect) {
                    currentBean.setChecked(true);
                    // Pull gestures are turned off while selecting, so a refresh cannot rebuild
                    // the list under the selection; unSelect turns them back on.
                    disablePullRefreshAndLoadMore();

                    fileList.set(position - 1, currentBean);
                    selects.add(currentBean);
                    mPopWindow.show();
                    topPopWindow.show();
                    isSelect = true;
                    rvAdapter.setSelected(isSelect);
                    // A full refresh is needed here because every row switches to showing its
                    // checkbox.
                    rvAdapter.notifyAlldata(false);

                } else {

                    Boolean isSelect = currentBean.isChecked();

                    currentBean.setChecked(!isSelect);
                    if (isSelect) {
                        selects.remove(currentBean);
                    } else {
                        selects.add(currentBean);
                    }
                    rvAdapter.notifyItemChanged(position, "refresh");


                }
                mPopWindow.enableBtn(selects.size() > 0);
                mPopWindow.enableEditDir(selects, selects.size() > 0);

                // The top bar shows selected versus total, e.g. 2 of 15.
                topPopWindow.setConText(selects.size(), fileList.size());
                if (selects.size() == 0) {
                    back();
                }
            }
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is recorded before the base class handles the change.
        frghidden = hidden;
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XgPushMessage msg) {
        if (msg != null) {
            // Only a push with a positive usn counts, and only a visible fragment reacts by
            // clearing the whole application cache and reloading the first page.
            if (msg.usn > 0) {
                Log.e("XGPush","share usn: "+msg.usn);
                if (!frghidden){
                    MyApplication.getInstance().clearCache();
                    lastId = 0;
                    getImpl.getList(lastId, size, getPath(), type, TAG);
                }

            }
        }
    }

    /**
     * Stores the type and, once the view exists, switches title, type and chooser and reloads;
     * before onCreateView it only stores the value for initView to use.
     */
    public void setFragmentTpe(int fragmenttype) {
        this.fragmentType = fragmenttype;
        if (mHeadLayout != null&&typeClickPopwindow!=null){
            int titleStrId = R.string.my_files;
            switch (fragmentType) {
                case 1:
                    titleStrId = R.string.my_photos;
                    type = "pic";
                    break;
                case 2:
                    titleStrId = R.string.my_videos;
                    type = "video";
                    break;
                case 3:
                    titleStrId = R.string.my_musics;
                    type = "audio";
                    break;
                // Case 4 keeps the default my_files title, and other values leave type unchanged
                // while still resetting the title to my_files.
                case 4:
                    type = "all";
                    break;
                default:
                    break;
            }
            typeClickPopwindow.setTitle_type(fragmentType);
            mHeadLayout.setTitleText(titleStrId, "title");
            // initNewData rebuilds the adapter for the new type and requests its first page.
            initNewData();
        }
    }
}
