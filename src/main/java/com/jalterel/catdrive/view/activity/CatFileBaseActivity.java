/*
 * Shared screen logic for the drive file lists: a subclass supplies the layout, the adapter and
 * its file row, and this class wires the title bar, the select-mode bars and the list events.
 * Loading goes through initDbList, which reads the cache off the main thread, fills adapterList
 * and, on a first load, fires the refresh listener the subclass set in InitListener. When a
 * SyncReqBean arrives carrying that refresh's token, the cache is read again. Every change to the
 * list (delete, rename, upload, sort) ends in sorderList, which puts the head and foot rows back.
 * Select mode is entered only through operateClick and left only through releaseSelect, which also
 * turns pull-to-refresh back on.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.SyncReqBean;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.adapter.OnItemLongClickListener;
import com.jalterel.catdrive.core.titlebar.TitleBarClick;
import com.jalterel.catdrive.core.widget.popwindow.TopPopWindow;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.RenameMessage;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.util.compartor.BeanFileNameComparatorAsc;
import com.jalterel.catdrive.util.compartor.BeanfileTimeCompartorDesc;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.PinyinUtils;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.FileListAdapter;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListBottomItemImpl;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListHeadItemImpl;
import com.jalterel.catdrive.view.widget.UploadFileTitleBar;
import com.jalterel.catdrive.view.widget.dialog.CreateDirDialog;
import com.jalterel.catdrive.view.widget.dialog.SelectFileDialog;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.view.widget.popwindow.CatdiskBottomPopWindow;
import com.jalterel.catdrive.view.widget.popwindow.PopClickBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the drive lists: the files of one folder, and the photo, video, music and document
 * lists. The layout of a subclass holds the title bar (titleBar), the pull-to-refresh layout
 * (swipeRefreshLayout) and the list (rcv). adapterList keeps a fixed shape: a head row at index 0,
 * a foot row as the last entry and the files between them, so the files are counted as size - 2.
 * Long pressing a file or tapping its selection area starts the select mode with a top bar
 * (count, select all) and a bottom bar (delete, share, more).
 */
public abstract class CatFileBaseActivity extends APPBaseActivity implements OnItemClickListener, OnItemLongClickListener {
    /**
     * Set it to false before super.onCreate to keep the screen off the EventBus.
     */
    protected boolean needEventBus = true;
    protected UploadFileTitleBar mTitleBar;
    protected PullToRefreshLayout refreshLayout;
    protected PullableRecyclerView mRcv;
    /**
     * Built by the subclass in its own onCreate, after super.onCreate returns; every handler below
     * assumes it exists by the time events arrive.
     */
    protected FileListAdapter mAdapter;
    /**
     * The same list object is handed to FileListAdapter, so it is always cleared and refilled in
     * place, never replaced.
     */
    protected List<BeanFile> adapterList = new ArrayList<>();
    /**
     * Row renderers by view type: FileListAdapter gives the head row 1 and the foot row 2, and a
     * subclass puts its file row at 0.
     */
    protected SparseArray<AbsBaseViewItem> sparseArray = new SparseArray<>();
    protected FileListHeadItemImpl mHeadItem;
    protected FileListBottomItemImpl mFootItem;
    /**
     * Marker entries, matched by reference (==) in the click handlers and taken out with remove()
     * in sorderList before each sort.
     */
    private BeanFile headBean, footBean;
    /**
     * Folder listed, ending with "/". The type lists keep the root and list its whole tree.
     */
    protected String dir = "/";
    /**
     * ftype of the list: "all" for a folder, otherwise "pic", "video", "audio" or "doc".
     */
    protected String type = "all";
    /**
     * "time_desc" or "name_asc".
     */
    protected String sorder = "time_desc";
    /**
     * Token of the latest refresh; only the sync result carrying it is applied.
     */
    protected String token;
    /**
     * Files asked for per refresh.
     */
    protected int num = 100;
    protected boolean isSelect = false;
    /**
     * Holds the same BeanFile objects as adapterList, and each file's checked flag mirrors whether
     * it is in this list.
     */
    protected List<BeanFile> selects = new ArrayList<>();
    protected TopPopWindow topPopWindow;
    protected CatdiskBottomPopWindow mPopWindow;
    /**
     * At most one cache read is pending: initDbList disposes the previous one before starting a
     * new one, and onDestroy disposes the last.
     */
    protected Disposable dbDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        mTitleBar = findview(R.id.titleBar);
        refreshLayout = findview(R.id.swipeRefreshLayout);
        mRcv = findview(R.id.rcv);
        // The two markers are built before any hook runs, so sorderList and the click handlers can
        // always compare against them.
        headBean = new BeanFile();
        headBean.setPath("headbean");
        footBean = new BeanFile();
        footBean.setPath("footbean");
        mHeadItem = new FileListHeadItemImpl();
        mFootItem = new FileListBottomItemImpl();
        sparseArray.put(1, mHeadItem);
        sparseArray.put(2, mFootItem);
        topPopWindow = new TopPopWindow(this);
        // getBottomWindowType is read here, during onCreate, so an override must not depend on
        // state the subclass sets later.
        mPopWindow = new CatdiskBottomPopWindow(this, getBottomWindowType());
        // Order matters: views and bars exist before the subclass hooks run, and InitListener must
        // run before initDbList, because a first load calls the refresh listener it sets.
        InitView();
        initBaseListener();
        InitListener();
    }

    @Override
    protected void registerEventBus() {
        // needEventBus is read when this runs, so a subclass that turns it off must do so before
        // this call.
        if (needEventBus) {
            super.registerEventBus();
        }
    }

    protected abstract int getContentViewId();

    protected abstract void InitView();

    /**
     * Sets the refresh listener of refreshLayout, which initDbList also uses for the first load.
     */
    protected abstract void InitListener();

    /**
     * Text of the foot row, the count of the files listed.
     */
    protected abstract String getBottomStr();

    protected abstract void initNoFileUi(FileListHeadItemImpl headItem);

    protected abstract void initLoadingUi(FileListHeadItemImpl headItem);

    /**
     * Tells the file rows whether isSelect is on, so they show their check boxes.
     */
    protected abstract void inSelectedMode();

    /**
     * Adds the uploaded files that belong to this list, then sorts it.
     */
    protected abstract void dealUploadSuccessList(List<BeanFile> list);

    /**
     * The sort (or, for videos, the layout) button was tapped.
     */
    protected abstract void onSorderOrChangeClick();

    /**
     * Source of the bottom bar: 1 for files from several folders (no move), 2 for one folder.
     */
    protected int getBottomWindowType() {
        // Type 1, the bar for files from several folders, is the default.
        return 1;
    }

    private void initBaseListener() {
        mTitleBar.setOnClick(new TitleBarClick() {
            @Override
            public void onLeftClick() {
                back();
            }

            @Override
            public void onRightLeftClick() {
                onSorderOrChangeClick();
            }

            @Override
            public void onRightClick() {
                // Files picked for upload go to the folder shown.
                SelectFileDialog selectFileDialog = new SelectFileDialog(mActivity);
                selectFileDialog.setDIR(dir);
                selectFileDialog.show();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onDoubleClick() {
                // Double-tapping the title scrolls the list back to position 0, the head row.
                mRcv.doubleClick2Position(0);
            }
        });
        topPopWindow.setPopwindowItemClick(new TopPopWindow.PopwindowItemClick() {
            @Override
            public void onCancleClick() {
                // Cancel behaves like back, which in select mode only leaves select mode.
                back();
            }

            @Override
            public void onAllseleteClick(boolean isall) {
                // selectAll refills selects first, so updateSelectState then shows the new count.
                selectAll(isall);
                updateSelectState();
            }
        });
        mPopWindow.setPopwindowItemClick(new CatdiskBottomPopWindow.PopwindowItemClick() {
            @Override
            public void onItemClick(PopClickBean bean) {
                // releaseSelect empties selects, so the actions work on a copy.
                final List<BeanFile> files = new ArrayList<>(selects);
                switch (bean.getPopClickType()) {
                    case OPENWITHAPP:
                        // Open-with needs exactly one file; otherwise a toast is shown and select
                        // mode stays on.
                        if (files.size() != 1) {
                            CustomToast.makeText(mActivity, R.string.chooseonefile, R.color.toast_color,
                                    R.color.toast_text, Toast.LENGTH_SHORT).show();
                        } else {
                            OpenFileUtils.downloadToTemp(files.get(0));
                            releaseSelect();
                        }
                        break;
                    // Only the first selected file is renamed.
                    case RENAME:
                        // The list takes the new name from the RenameMessage.
                        CatOperateUtils.ChageCatDriveFileName(mActivity, files.get(0), bean.getEtc(), new CatOperatInterface.ReNameCallBack() {
                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onSucess(String oldName, String newName) {

                            }
                        });
                        // Select mode ends at once, without waiting for the rename result.
                        releaseSelect();
                        break;
                    case GONGXIANG:
                        // The paths are gathered in the same order as files.
                        List<String> pathList = new ArrayList<>();
                        for (BeanFile file : files) {
                            pathList.add(file.getPath());
                        }
                        FileManager.gongxiangFile(files, pathList, TAG);
                        releaseSelect();
                        break;
                    case MOVE:
                        // The files reach SelectUpDirActivity through the static
                        // FileCacheUtil.intentTempFile, cleared first so no earlier batch mixes
                        // in; only the current dir goes in the Intent.
                        Intent intent = new Intent(mActivity, SelectUpDirActivity.class);
                        intent.putExtra("flag", "move");
                        FileCacheUtil.intentTempFile.clear();
                        FileCacheUtil.intentTempFile.addAll(files);
                        intent.putExtra("dir", dir);
                        startActivity(intent);
                        releaseSelect();
                        break;
                    case SHARE:
                        CommonUtil.fenXiang(files, mActivity);
                        releaseSelect();
                        break;
                    case DELETE:
                        // Nothing is deleted until the dialog is confirmed; if the dialog is
                        // cancelled, select mode stays on.
                        SureDialog dialog = new SureDialog(mActivity);
                        dialog.setTitleText(R.string.deletetips);
                        dialog.setContentText(R.string.deletetips2);
                        dialog.show();
                        dialog.setOnDialogClick(new SimpleDialogClick() {
                            @Override
                            public void onSure(String title) {
                                super.onSure(title);
                                // The list drops the deleted files on the DeleteMessage.
                                CatOperateUtils.deleteCatDriveBeanFile(files, new CatOperatInterface.deleteCallBack() {
                                    @Override
                                    public void onError() {
                                        CustomToast.makeText(mActivity, R.string.deletefail).show();
                                    }

                                    @Override
                                    public void onSucess(List<String> paths) {
                                        CustomToast.makeText(mActivity, R.string.deletesuccess).show();
                                    }
                                });
                                // Select mode ends as soon as the delete call is made, before its
                                // result arrives.
                                releaseSelect();
                            }
                        });
                        break;
                    case DOWNLOAD:
                        CommonUtil.toDownload(mActivity, files);
                        releaseSelect();
                        break;
                }
            }

            @Override
            public List<BeanFile> showMoreDialog() {
                // Returns the live selects list, not the copy the actions use.
                return selects;
            }
        });
    }

    /**
     * Shows the cached files of dir right away (for the type lists, every cached file of the
     * type). With isFirst 1 the list is then refreshed from the drive, under the loading head
     * while the cache is empty; any other value only shows the cache.
     */
    protected void initDbList(final String dir, final int isFirst) {
        // Disposing first means an older cache read can never overwrite the list after a newer one
        // was started.
        CommonUtil.unSubscribeRxJava(dbDisposable);
        dbDisposable = Observable.create(new ObservableOnSubscribe<List<BeanFile>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BeanFile>> emitter) throws Exception {
                List<BeanFile> list;
                // A folder list reads the cache of dir; the type lists read the whole cache, video
                // through its own lookup.
                if (TextUtils.equals(type, "all")) {
                    list = MyApplication.getInstance().getCacheBeanFileList(dir);
                } else if (TextUtils.equals(type, "video")) {
                    list = MyApplication.getInstance().getCacheBeanFileListByVideo();
                } else {
                    list = MyApplication.getInstance().getCacheBeanFileListByFileType(type);
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BeanFile>>() {
            @Override
            public void accept(List<BeanFile> list) throws Exception {
                // Runs on the main thread: the cached files replace the whole content, head and
                // foot rows included.
                adapterList.clear();
                adapterList.addAll(list);
                initDbReturnDocument();
                // On a first load with an empty cache, only the head row goes in and shows
                // loading, with no foot row and no sort. For example, isFirst 1 and 0 cached files
                // give adapterList [headBean].
                if (isFirst == 1 && list.isEmpty()) {
                    adapterList.add(headBean);
                    initLoadingUi(mHeadItem);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Otherwise sorderList adds the head and foot rows and picks the empty or the
                    // counted view.
                    sorderList();
                }
                // Only a first load triggers the refresh; isFirst 2, used by the sync result, only
                // redisplays the cache, so a sync never starts another refresh.
                if (isFirst == 1 && refreshLayout.getRefreshListener() != null) {
                    refreshLayout.getRefreshListener().onRefresh(refreshLayout);
                }
            }
        });
    }

    protected void initDbList(String dir) {
        // The single-argument form is a first load.
        initDbList(dir, 1);
    }

    /**
     * Runs once the cached files are in adapterList, before the head and foot rows are added.
     */
    protected void initDbReturnDocument() {

    }

    /**
     * Sorts the files by sorder between the head and the foot row and shows the result.
     */
    protected void sorderList() {
        // remove() does nothing when a marker is absent, so sorderList works on a bare file list
        // as well as on one that already has the markers.
        adapterList.remove(headBean);
        adapterList.remove(footBean);
        if (TextUtils.equals(sorder, "name_asc")) {
            for (BeanFile beanFile : adapterList) {
                // The pinyin key is computed once and kept on the bean; the RenameMessage handler
                // clears it so that a new name is converted again.
                if (TextUtils.isEmpty(beanFile.getCompareName())) {
                    beanFile.setCompareName(PinyinUtils.ccs2Pinyin(beanFile.getName()));
                }
            }
            Collections.sort(adapterList, new BeanFileNameComparatorAsc());
        } else {
            Collections.sort(adapterList, new BeanfileTimeCompartorDesc());
        }
        // After sorting, the head goes back to index 0 and the foot to the end, the shape the
        // click handlers and the size - 2 counts rely on.
        adapterList.add(0, headBean);
        adapterList.add(footBean);
        // Size 2 means only the markers are left. For example, 3 files give size 5, so the counted
        // view is shown with the foot text from getBottomStr.
        if (adapterList.size() <= 2) {
            initNoFileUi(mHeadItem);
            mFootItem.setShowThis(false);
        } else {
            mHeadItem.setEmpty(false, false, R.mipmap.a_files, "");
            mFootItem.setShowThis(true);
            mFootItem.setCountStr(getBottomStr());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called before a subclass shows another folder: stops the list and ends a refresh whose
     * request was cancelled for the old folder.
     */
    protected void dirClick(String dir, boolean isBack) {
        mRcv.stopScroll();
        // Any refresh still in progress is ended as a failure.
        refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapterList directly, which holds because the adapter shows this same
        // list.
        BeanFile bean = adapterList.get(position);
        if (bean == footBean) {
            return;
        }
        // Buttons in the head row do nothing in select mode.
        if (bean == headBean) {
            if (isSelect) {
                return;
            }
            switch (view.getId()) {
                case R.id.mainSortIV:
                    onSorderOrChangeClick();
                    break;
                case R.id.searchTextView:
                    Intent intent = new Intent(mActivity, SearchCatFileActivity.class);
                    intent.putExtra("searchdir", dir);
                    startActivity(intent);
                    break;
                case R.id.mainNewFolderIV:
                    CreateDirDialog createDirDialog = new CreateDirDialog(mActivity, 2);
                    createDirDialog.setDir(dir);
                    createDirDialog.show();
                    break;
            }
        } else if (view.getId() == R.id.operate_RelativeLayout) {
            operateClick(position, bean);
        } else {
            onItemClick(position, bean);
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {
        BeanFile bean = adapterList.get(position);
        // Long presses on the marker rows are ignored.
        if (bean != headBean && bean != footBean) {
            operateClick(position, bean);
        }
    }

    /**
     * A tap on a file row: in select mode it toggles the file, otherwise it opens the folder or
     * the file.
     */
    protected void onItemClick(int position, BeanFile bean) {
        if (isSelect) {
            operateClick(position, bean);
        } else if (bean.isDir()) {
            dirClick(bean.getPath(), false);
        } else {
            // adapterList is passed whole, head and foot rows included.
            OpenFileUtils.openNetFile(bean, mActivity, adapterList, "catnet", "");
        }
    }

    /**
     * A long press or a tap on the selection area: the first starts the select mode with the file
     * checked, later ones toggle files. Ignored while refreshing.
     */
    protected void operateClick(int position, BeanFile bean) {
        // No selection starts or changes while a refresh is running.
        if (refreshLayout.isRefreshing()) {
            return;
        }
        if (!isSelect) {
            isSelect = true;
            // Pull-to-refresh stays off for the whole select mode; only releaseSelect turns it
            // back on.
            mRcv.enablePullDownToRefresh(false);
            topPopWindow.show();
            mPopWindow.show();
            inSelectedMode();
            // Every row is notified with the "refresh" payload, after inSelectedMode has passed
            // the mode to the file row.
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "refresh");
        }
        // The flag and the list are toggled together. For example, on the first long press isCheck
        // is false, so the bean is checked and selects has size 1.
        boolean isCheck = bean.isChecked();
        bean.setChecked(!isCheck);
        if (isCheck) {
            selects.remove(bean);
        } else {
            selects.add(bean);
        }
        mAdapter.notifyItemChanged(position, "refresh");
        updateSelectState();
        // Unchecking the last file leaves select mode through back, which calls releaseSelect
        // because isSelect is true.
        if (selects.size() == 0) {
            back();
        }
    }

    /**
     * Checks or unchecks every file.
     */
    protected void selectAll(boolean isSelectAll) {
        selects.clear();
        // Running from 1 to size - 2 skips the head and foot rows, which must both be present; for
        // example, size 5 visits 1, 2 and 3.
        for (int i = 1; i < adapterList.size() - 1; i++) {
            BeanFile file = adapterList.get(i);
            file.setChecked(isSelectAll);
            if (isSelectAll) {
                selects.add(file);
            }
        }
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "refresh");
    }

    /**
     * Brings the top and bottom bars in line with selects.
     */
    protected void updateSelectState() {
        // The total, size - 2, assumes the head and foot rows are both in the list.
        topPopWindow.setConText(selects.size(), adapterList.size() - 2);
        mPopWindow.enableBtn(selects.size() > 0);
        mPopWindow.enableEditDir(selects, selects.size() > 0);
    }

    /**
     * Leaves the select mode with nothing checked.
     */
    protected void releaseSelect() {
        isSelect = false;
        // Every entry is unchecked, the markers included, so no stale flag survives into the next
        // select mode.
        for (BeanFile beanFile : adapterList) {
            beanFile.setChecked(false);
        }
        selects.clear();
        topPopWindow.dismiss();
        mPopWindow.dismiss();
        // inSelectedMode now reports false, and notifyDataSetChanged rebinds every row without its
        // check box.
        inSelectedMode();
        mRcv.enablePullDownToRefresh(true);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Back leaves the select mode first, then closes the screen.
     */
    protected void back() {
        if (isSelect) {
            releaseSelect();
        } else {
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadMessage message) {
        super.onEvent(message);
        String tag = message.getTag();
        // Only the end of an upload batch, or a copy, changes the list.
        if (TextUtils.equals(tag, "event_status_upload_endall") || TextUtils.equals(tag, "copyfile")) {
            mRcv.stopScroll();
            // Files already listed are not added again.
            List<BeanFile> successList = message.getSuccessList();
            List<BeanFile> listed = new ArrayList<>(successList);
            // retainAll keeps the uploaded files that equal a listed one under BeanFile's equals.
            listed.retainAll(adapterList);
            dealUploadSuccessList(FileUtil.removeAllRepeat(successList, listed));
        }
    }

    /**
     * The sync started by the latest refresh is done: the list is shown again from the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncReqBean syncReqBean) {
        // All three must match: the token rules out results of older refreshes, and type and dir
        // rule out results meant for other lists.
        if (TextUtils.equals(syncReqBean.getToken(), token)
                && TextUtils.equals(syncReqBean.getfType(), type)
                && TextUtils.equals(syncReqBean.getPath(), dir)) {
            // isFirst 2 redisplays the cache without starting another refresh.
            initDbList(dir, 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMessage msg) {
        // Deletions on the phone do not concern the drive list.
        if (TextUtils.equals(msg.getFlag(), "phone")) {
            return;
        }
        List<BeanFile> delList = msg.getDelList();
        // The files left by FileUtil.removeAllRepeat replace the content in place; sorderList then
        // restores the markers and the count.
        List<BeanFile> fileList = FileUtil.removeAllRepeat(adapterList, delList);
        adapterList.clear();
        adapterList.addAll(fileList);
        sorderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameMessage msg) {
        if (TextUtils.equals(msg.getFlag(), "phone")) {
            return;
        }
        BeanFile file = msg.getFile();
        // indexOf matches by BeanFile's equals; when the file is not listed it returns -1 and
        // nothing changes.
        int position = adapterList.indexOf(file);
        if (position > -1) {
            String netName = msg.getNetName();
            BeanFile bean = adapterList.get(position);
            // The listed bean is changed, not the message's file, so the adapter sees the new
            // name.
            bean.setName(netName);
            // A folder path keeps its trailing "/".
            bean.setPath(bean.getDir() + netName + (TextUtils.equals(file.getType(), "dir") ? "/" : ""));
            // Clearing the pinyin key makes the next name sort convert the new name.
            bean.setCompareName(null);
            sorderList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending cache read is disposed and requests tagged with TAG are cancelled, so no
        // callback touches the views after the screen is gone.
        CommonUtil.unSubscribeRxJava(dbDisposable);
        NetUtil.getInstance().cancelRequest(TAG);
        topPopWindow.dismiss();
        mPopWindow.dismiss();
    }
}
