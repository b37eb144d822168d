/*
 * Shows the backed-up photos and videos of one cloud directory in a four-column grid, grouped
 * under date header rows, with a multi-select mode for share, link share, delete, download,
 * rename, move and open-with. On create it fills the grid from the local database cache, then asks
 * BackUpGetImpl for pages; results come back through Onsuccess or OnFailed, are cached, merged
 * into mFileList and rebuilt by operateData into mItemList. The adapter, the span lookup and the
 * item decoration all read mItemList, and the adapter also gets selectList. A long press enters
 * select mode and shows two pop windows whose actions act on selectList, and Back leaves that mode
 * before it closes the screen. The @Subscribe handlers reload from the cache after delete, rename,
 * move, upload or backup events.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseActivity;
import com.jalterel.catdrive.presenter.BackUpGet;
import com.jalterel.catdrive.presenter.BackUpGetImpl;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.projo.eventbus.BackupMessage;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.MoveMessage;
import com.jalterel.catdrive.projo.eventbus.RenameMessage;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyGridlayoutManager;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.CttimeCompartor;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileDownloadManager;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.KeyBoardUtil;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.view.adapter.NewPhotoBackInfoAdapter;
import com.jalterel.catdrive.view.widget.LocalFileSelectLayout;
import com.jalterel.catdrive.view.widget.PhotoItemDecoration;
import com.jalterel.catdrive.core.widget.popwindow.TopPopWindow;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.view.widget.dialog.shareDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.view.widget.popwindow.CatdiskBottomPopWindow;
import com.jalterel.catdrive.view.widget.popwindow.PopClickBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备份信息
 */
public class NewBackInfoActivity extends BaseActivity implements BackUpGet.Returns {
    //顶部布局
    private LocalFileSelectLayout headLayout;

    private PullableRecyclerView mRecyclerView;
    private PullToRefreshLayout refreshLayout;
    private NewPhotoBackInfoAdapter mAdapter;
    private MyGridlayoutManager mLayoutManager;

    private TopPopWindow topPopWindow;  //顶部多选弹框
    private CatdiskBottomPopWindow mPopWindow;  //底部多选弹框
    /**
     * Raw files from the cache or the server. After each rebuild it holds only pictures and
     * videos, because operateData removes every other file from it.
     */
    private List<BeanFile> mFileList = new ArrayList<>();
    /**
     * Display rows in order: a date header before each date group, clones of the media files, then
     * one empty placeholder row at the end. It is cleared and refilled in place so the adapter and
     * the decoration keep the same reference.
     */
    private List<BeanFile> mItemList = new ArrayList<>();
    /**
     * Items chosen in select mode, taken from mItemList rows. operateData matches them with
     * BeanFile.equals to re-check the rows it rebuilds.
     */
    private List<BeanFile> selectList = new ArrayList<>();
    private BackUpGetImpl getImpl;
    private TextView emptyTv;

    /**
     * Id of the last file in the newest page. Zero marks the next request as a first page, so
     * Onsuccess replaces mFileList instead of appending to it.
     */
    private long lastId = 0;
    /**
     * Page size passed to every getList call.
     */
    private int size = 300; //从缓存中取的图片数
    /**
     * Date text of the last header added while operateData builds mItemList. A new header is added
     * whenever a file's formatted date differs from it.
     */
    private String bean_lastTime = "";//上一条数据的时间
    private NewBackInfoActivity mActivity;
    private String TAG = "NewBackInfoActivity";
    private String path;
    /**
     * When false, a long press never enters select mode.
     */
    private boolean canEdit = true; //文件是否可以编辑

    /**
     * Set from each BackupMessage.
     */
    private boolean isBackUpIng = false;// 备份是否正在执行

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_back_info);
        getImpl = new BackUpGetImpl(this, this);
        path = getIntent().getStringExtra("path");
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        if (TextUtils.isEmpty(path))
            path = FileManager.BACKUP_TODIR;
        mActivity = this;
        // The cached data is shown at once without a network call, and the server page below then
        // replaces it.
        initView();
        initListener();
        getCacheData(false);
        //一次性先获取300张
        lastId = 0;
        getImpl.getList(lastId, size, path);
    }


    private void initView() {
        topPopWindow = new TopPopWindow(this);
        mPopWindow = new CatdiskBottomPopWindow(this, 3);

        headLayout = findview(R.id.headlayout);
        headLayout.setViewText(FileUtil.trimFirstLast(path), "disk");
        emptyTv = findview(R.id.tv_empty);
        refreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.img_recyclerview);
        // Four columns: file cells take span 1, and full-width rows take all 4.
        mLayoutManager = new MyGridlayoutManager(this, 4);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0, the last position (the placeholder) and every date header span the
                // whole row. Example: rows [header, a, b, placeholder] give spans 4, 1, 1, 4.
                return ((position == 0) || position == mItemList.size() - 1) ? 4 : (mItemList.get(position).isDate() ? 4 : 1);
            }
        });
        // The decoration receives the same mItemList object, so it sees each in-place rebuild.
        mRecyclerView.addItemDecoration(new PhotoItemDecoration(this, mItemList));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new NewPhotoBackInfoAdapter(this, mItemList, selectList);
        mRecyclerView.setAdapter(mAdapter);
        //查询备份服务当前是否正在备份
        UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_ISBACKUPING, null);
    }

    private void initListener() {
        headLayout.setOnClick(new LocalFileSelectLayout.OnClick() {
            @Override
            public void onClick(View v, String type) {
                switch (type) {
                    case "back":
                        Back();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDoubleClick() {
                // A double tap on the header scrolls the grid back to the top.
                mRecyclerView.scroll2Position(0);
            }
        });
        refreshLayout.setOnRefreshListener(Objects.requireNonNull(refreshLayout).new SimpleRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                // Pull-down resets lastId and refetches from id 0, so Onsuccess clears the list
                // before merging the first page.
                lastId = 0;
                // An empty page turns pull-up off in Onsuccess, so a fresh pull-down turns it back
                // on.
                mRecyclerView.enablePullUpToLoadMore(true);
                getImpl.getList(lastId, size, path);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // While items are selected, load-more is refused and only the indicators are
                // closed, so no new page rebuilds the rows under the selection.
                if (isSelect()) {
                    refreshLayout.refreshFinish(5);
                    refreshLayout.loadmoreFinish(5);
                    return;
                }
                // Continues from the id of the last file already loaded.
                getImpl.getList(lastId, size, path);
            }

        });

        mAdapter.setOnclickListener(Objects.requireNonNull(mAdapter).new SimpleClickListener() {
            @Override
            public void onClick(View view, int position) {
                super.onClick(view, position);
                BeanFile bean = mItemList.get(position);
                if (isSelect()) {
                    //已存在选择
                    boolean isSelect = bean.isChecked();
                    bean.setChecked(!isSelect);
                    mAdapter.notifyItemChanged(position, TAG);
                    // Toggling a date header selects or clears its whole group. Toggling a file
                    // updates its group's header through checkMultply.
                    if (bean.isDate()) {
                        multplySelect(bean, position);
                    } else {
                        if (isSelect)
                            selectList.remove(bean);
                        else
                            selectList.add(bean);

                        checkMultply(bean);
                    }
                    refreshSelectCount();
                    // Clearing the last selected item leaves select mode.
                    if (selectList.size() == 0) {
                        Back();
                    }
                    return;
                }
                if (bean.isDate()) {
                    LogE("普通模式" + bean);
                } else {
                    // In normal mode a file opens through OpenFileUtils, which also gets the full
                    // mFileList. Tapping a header only logs it.
                    OpenFileUtils.openNetFile(bean, mActivity, mFileList, "catnet", "");
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                super.onLongClick(view, position);
                // Ignored when select mode is already on or when editing is disabled.
                if (isSelect() || !canEdit)
                    return;
                BeanFile bean = mItemList.get(position);
                bean.setChecked(true);
                if (bean.isDate()) {
                    multplySelect(bean, position);
                } else {
                    selectList.add(bean);
                    checkMultply(bean);
                }
                // Both pull gestures are turned off so no refresh or page load rebuilds mItemList
                // while a selection exists. Back turns them on again.
                mRecyclerView.enablePullUpToLoadMore(false);
                mRecyclerView.enablePullDownToRefresh(false);
                mAdapter.setSelect(true);
                mPopWindow.show();
                topPopWindow.show();
                refreshSelectCount();
            }
        });

        topPopWindow.setPopwindowItemClick(new TopPopWindow.PopwindowItemClick() {
            @Override
            public void onCancleClick() {
                Back();
            }

            @Override
            public void onAllseleteClick(boolean isAll) {
                mAdapter.setSelectAll(isAll);
                refreshSelectCount();
            }
        });

        mPopWindow.setPopwindowItemClick(new CatdiskBottomPopWindow.PopwindowItemClick() {
            @Override
            public void onItemClick(PopClickBean bean) {
                // Each action below works on selectList and then calls Back to leave select mode.
                switch (bean.getPopClickType()) {
                    case SHARE: onShareClick(); break;
                    case GONGXIANG: onSaveClick(); break;
                    case DELETE: onDeleteClick(); break;
                    case DOWNLOAD: onDownloadClick(); break;
                    // For rename, the new name arrives in the click bean's etc field.
                    case RENAME: onRenameSureClick(bean.getEtc()); break;
                    case MOVE: onMoveClick(); break;
                    case OPENWITHAPP: onOtherClick(); break;
                }
            }

            public void onShareClick() {
                List<String> pathList = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    pathList.add(selectList.get(i).getPath());
                }
                FileManager.shareFile(mActivity, pathList);
                Back();
            }

            public void onDeleteClick() {
                // Nothing is deleted until the user confirms. After confirmation delFile starts
                // the delete and Back runs immediately, without waiting for its result.
                final SureDialog dialog = new SureDialog(mActivity);
                dialog.setTitleText(R.string.deletetips);
                dialog.setContentText(R.string.deletetips2);
                dialog.show();
                dialog.setOnDialogClick(new SimpleDialogClick() {
                    @Override
                    public void onSure(String path) {
                        super.onSure(path);
                        delFile();
                        Back();
                    }
                });
            }

            public void onSaveClick() {
                final LoadingDialog dialog = new LoadingDialog(mActivity);
                dialog.showTitle(R.string.youmeng_shareing);
                dialog.show();
                // Builds a web link for the selected files. The loading dialog is closed on both
                // success and error.
                CatOperateUtils.getWebUrl("", 0, selectList, new CatOperatInterface.getWeburlCallback() {
                    @Override
                    public void onError() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSucess(String wurl, int size) {

                        // The share dialog shows the link and the size that came back. Confirming
                        // it leaves select mode.
                        shareDialog shareDialog = new shareDialog(mActivity, wurl);
                        shareDialog.setShareSize(size);
                        shareDialog.setSimpleDialogClick(new SimpleDialogClick() {
                            @Override
                            public void oncancel() {
                                super.oncancel();
                            }

                            @Override
                            public void onSure(String path) {
                                super.onSure(path);
                                Back();
                            }
                        });
                        shareDialog.show();
                        dialog.dismiss();
                    }
                });

            }

            public void onMoveClick() {
                Intent intent = new Intent(mActivity, SelectUpDirActivity.class);
                intent.putExtra("flag", "move");
                // The selection travels in the intent as a serialized list, together with the
                // current directory, to the folder picker.
                intent.putExtra("paths", (Serializable) selectList);
                intent.putExtra("dir", path);
                startActivity(intent);
                Back();
            }

            public void onDownloadClick() {
                // Download needs at least one file. Otherwise a toast asks the user to pick one.
                if (selectList.size() == 0) {
                    com.jalterel.catdrive.utils.CustomToast.makeText(mActivity, R.string.pick_a_file, R.color.toast_color,
                            R.color.toast_text, 0).show();
                } else {
                    FileDownloadManager.getInstance().addTask(mActivity, selectList, FileManager.download);   //选择了文件就下载，否则提示没有选择。
                    Back();
                }
            }

            public void onRenameSureClick(final String rename) {
                // Only the first selected item is renamed, so this needs a non-empty selection.
                chageFileName(selectList.get(0), rename);
                Back();
            }

            public void onOtherClick() {
                // Open-with needs exactly one selected file. The file is downloaded to a temporary
                // location first.
                if (selectList.size() != 1) {
                    CustomToast.makeText(mActivity, R.string.chooseonefile, R.color.toast_color,
                            R.color.toast_text, 0).show();
                } else {
                    OpenFileUtils.downloadToTemp(selectList.get(0));
                    Back();
                }
            }

            @Override
            public List<BeanFile> showMoreDialog() {
                // Returns the live selectList, not a copy.
                return selectList;
            }
        });
    }

    private boolean isSelect() {
        return mAdapter.isSelect();
    }

    //刷新选择
    private void refreshSelectCount() {
        // Action buttons are enabled only while something is selected. The top bar shows the
        // selected count against the media file count, for example 3 of 40.
        mPopWindow.enableBtn(selectList.size() > 0);
        mPopWindow.enableEditDir(selectList, selectList.size() > 0);
        topPopWindow.setConText(selectList.size(), mFileList.size());
    }

    //处理日期相关的多选，日期下的图片全选，则自动选择日期
    private void checkMultply(BeanFile bean) {
        // Rebuilds the date text of the toggled file and looks up its header row with indexOf.
        // This relies on BeanFile.equals matching a header built from the same text.
        String date = FileUtil.PhotoFormatTime(bean.getCttime());
        BeanFile dateBean = new BeanFile(date);
        int dateIndex = mItemList.indexOf(dateBean);
        if (dateIndex >= 0) {
            dateBean = mItemList.get(dateIndex);
            int size = 0;
            int selectSize = 0;
            // Scans the rows after the header, stopping before the trailing placeholder or at the
            // first row with a different date.
            for (int i = dateIndex + 1; i < mItemList.size() - 1; i++) {
                BeanFile itemBean = mItemList.get(i);
                if (!date.equals(FileUtil.PhotoFormatTime(itemBean.getCttime()))) {
                    break;
                }
                size++;
                if (itemBean.isChecked())
                    selectSize++;
            }
            // The header is checked only when every file in its group is checked. Example: 5 of 5
            // checked sets it, and 4 of 5 clears it.
            if (size == selectSize)
                dateBean.setChecked(true);
            else
                dateBean.setChecked(false);
            mAdapter.notifyItemChanged(dateIndex, TAG);
        }
    }

    //日期多选， 则日期下的所有图片都选上。 日期没选，取消图片全选的状态
    private void multplySelect(BeanFile bean, int position) {
        // The placeholder row at the end has no group, so it is skipped.
        if (position < mItemList.size() - 1) {
            // The caller has already toggled the header, so this is the new state to copy onto the
            // group.
            boolean isSeelct = bean.isChecked();
            // A header row stores its date text in its path, as operateData sets it.
            String date = bean.getPath();
            for (int i = position + 1; i < mItemList.size() - 1; i++) {
                BeanFile item = mItemList.get(i);
                if (!date.equals(FileUtil.PhotoFormatTime(item.getCtRealTime()))) {
                    break;
                }
                if (isSeelct) {
                    item.setChecked(true);
                    // The contains check keeps a file that was already picked from being added
                    // twice.
                    if (!selectList.contains(item))
                        selectList.add(item);
                } else {
                    item.setChecked(false);
                    selectList.remove(item);
                }
            }
            // A whole group can change at once, so every row is redrawn.
            mAdapter.notifyAllData();
        }
    }

    @Override
    public void onBackPressed() {
        Back();
    }

    /**
     * The first Back only leaves select mode and hides the pop windows. Back outside select mode
     * closes the activity.
     */
    public void Back() {
        if (isSelect()) {
            //全部清除
            mAdapter.setSelect(false);

            topPopWindow.dismiss();
            mPopWindow.dismiss();

            mRecyclerView.enablePullUpToLoadMore(true);
            mRecyclerView.enablePullDownToRefresh(true);
        } else {
            this.finish();
        }
    }

    protected void onRefreshDone() {
        // Closes both the pull-down and the pull-up indicators after a successful load.
        refreshLayout.refreshFinish(0);
        refreshLayout.loadmoreFinish(0);
    }

    protected void onRefreashFail() {
        // Closes both indicators with the failure code.
        refreshLayout.refreshFinish(1);
        refreshLayout.loadmoreFinish(1);
    }

    @Override
    public void OnFailed() {
        onRefreashFail();
    }



    @Override
    public void Onsuccess(String path, FileBean fileBean) {
        List<BeanFile> fileList = fileBean.getFiles();
        // Every page is written to the database cache for this directory before it is merged.
        MyApplication.getInstance().putCache2Db(path, fileList);
        // A first page (lastId 0) replaces the whole list, which drops the cached rows shown
        // earlier.
        if (lastId == 0)
            mFileList.clear();
        if (fileList != null && fileList.size() > 0) {
            LogE("getCacheData3:" + fileList.size());
            // Advances lastId to the last id of this page so the next load-more continues after
            // it.
            lastId = fileList.get(fileList.size() - 1).getId();
            for (BeanFile bean : fileList) {
                // Files already in the list are skipped, using BeanFile.equals.
                if (!mFileList.contains(bean))
                    mFileList.add(bean);
            }
        } else {
            // An empty or null page means there is nothing more to load, so pull-up is turned off.
            mRecyclerView.enablePullUpToLoadMore(false);
        }
        operateData();
        onRefreshDone();
    }

    /**
     * Checks mFileList as it stands when called. An empty list hides pull-down and shows the "no
     * file" label.
     */
    private void checkEmpty() {
        emptyTv.setText(R.string.no_file);
        if (mFileList.isEmpty()) {
            mRecyclerView.enablePullDownToRefresh(false);
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            emptyTv.setVisibility(View.GONE);
            mRecyclerView.enablePullDownToRefresh(true);
        }
    }

    /**
     * 从缓存拿数据
     */
    private void getCacheData(boolean isNetRequest) {
        //从缓存里拿文件，默认先拿300张，避免资源浪费，如果列表里的数据比300多，则拿已有的数据
        int cacheSize = (mFileList.size() > 300 ? mFileList.size() : 300);
        mFileList.clear();
        List<BeanFile> folderList = MyApplication.getInstance().getCacheDataFromDb(1, path, "all", cacheSize);
        LogE("getCacheData1:" + folderList.size());
        for (BeanFile bean : folderList) {
            if (!mFileList.contains(bean))
                mFileList.add(bean);
        }
        if (mFileList.size() > 0) {
            // lastId follows the last cached file so a later load-more continues after the cached
            // data.
            lastId = mFileList.get(mFileList.size() - 1).getId();
        } else {
            lastId = 0;
        }

        operateData();
        // Only the delete handler passes true. Then an empty cache shows the loading text and asks
        // the server from id 0 for cacheSize files.
        if (mFileList.size() == 0 && isNetRequest) {
            emptyTv.setVisibility(View.VISIBLE);
            emptyTv.setText(R.string.loading);
            getImpl.getList(lastId, cacheSize, this.path);
        }
    }

    private void operateData() {
        refreshLayout.refreshFinish(5);
        // checkEmpty runs here, before non-media files are filtered out below.
        checkEmpty();
        mItemList.clear();
        bean_lastTime = "";
        if (mFileList.isEmpty()) {
            if (mAdapter != null) {
                mAdapter.setPhotoSize(0);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Sorting by creation time keeps files from the same date next to each other, so each
            // date gets exactly one header.
            Collections.sort(mFileList, new CttimeCompartor());
            Iterator<BeanFile> iterator = mFileList.iterator();
            while (iterator.hasNext()) {
                //截取出图片和视频, 其他的都删掉
                BeanFile bean = iterator.next();
                String path = bean.getPath();
                if (UtilsFileClass.isHasPicClass(path) || UtilsFileClass.isHasVideoClass(path)) {
                    // Rows are clones, so checking a row does not change the object held in
                    // mFileList.
                    BeanFile beanitem = bean.clone();
                    long cttime = bean.getCtRealTime();
                    String value = FileUtil.PhotoFormatTime(cttime);
                    // Example: files a and b on day 1, c on day 2, and a document give rows [H1,
                    // a, b, H2, c, placeholder], and the document is removed from mFileList.
                    if (!value.equals(bean_lastTime)) {
                        bean_lastTime = value;
                        BeanFile beanTime = new BeanFile();
                        beanTime.setDate(true);
                        beanTime.setPath(value);
                        beanTime.setCttime(cttime);
                        mItemList.add(beanTime);
                    }
                    // Carries a selection over a rebuild by matching the new clone against
                    // selectList.
                    if (selectList.contains(beanitem)) {
                        beanitem.setChecked(true);
                    }
                    mItemList.add(beanitem);
                } else {
                    // 删除多余的
                    iterator.remove();
                }
            }
            // The span lookup and both selection scans treat this last row as the end of the data.
            mItemList.add(new BeanFile());  //最后加一个空的占位项
            if (mAdapter != null) {
                // The photo count is the number of media files after filtering, not the row count.
                mAdapter.setPhotoSize(mFileList.size());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void delFile() {
        final LoadingDialog dialog = new LoadingDialog(mActivity);
        dialog.showTitle(R.string.deleting);
        dialog.show();
        // On error the selection is cleared and a failure toast is shown. On success only a toast
        // is shown.
        CatOperateUtils.deleteCatDriveBeanFile(selectList, new CatOperatInterface.deleteCallBack() {
            @Override
            public void onError() {
                AnimateToast.makeTextAnim(NewBackInfoActivity.this, R.string.deletefail, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast, true).show();
                selectList.clear();
                dialog.dismiss();
            }

            @Override
            public void onSucess(List<String> dirList) {
                AnimateToast.makeTextAnim(NewBackInfoActivity.this, R.string.deletesuccess, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * 修改文件名
     */
    public void chageFileName(final BeanFile bean, final String newName) {
        final LoadingDialog dialog = new LoadingDialog(mActivity);
        dialog.showTitle(R.string.processting);
        dialog.show();
        String newPath;
        // Files keep the extension of their old path, and directories take the new name unchanged.
        // Example: old path "/b/IMG_1.jpg" with new name "trip" gives "trip.jpg".
        if (!bean.getType().equals("dir")) {
            String oldPath = bean.getPath();
            if (oldPath.contains(".")) {//需要拼接扩展名
                String entention = oldPath.substring(oldPath.lastIndexOf("."), oldPath.length());
                newPath = newName + entention;
            } else {
                newPath = newName;
            }
        } else {
            newPath = newName;
        }
        // Both the bare new name and the name with the extension are passed on. On error the
        // keyboard is hidden and a failure toast appears.
        CatOperateUtils.RenameFile(mActivity, bean, newName, newPath, new CatOperatInterface.ReNameCallBack() {
            @Override
            public void onError() {
                KeyBoardUtil.hideKeyboard();
                dialog.dismiss();
                CustomToast.makeText(mActivity, R.string.rename_faile, R.color.toast_color, R.color.toast_text, 0).show();
            }

            @Override
            public void onSucess(String result, String newPath) {
                dialog.dismiss();
            }
        });

    }

    //删除文件后刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMessage message) {
        String flag = message.getFlag();
        // Deletes with the flag "phone" are ignored. Any other flag reloads with a server fetch
        // when the cache comes back empty.
        if(!flag.equals("phone"))
            getCacheData(true);
    }



    //备份完成后刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackupMessage message) {
        // Every backup message updates the running flag, but only the upload-finished tag reloads
        // the list.
        isBackUpIng = message.isBackUpIng();
        String tag = message.getTag();
        if ("event_status_upload_endall".equals(tag)) {
            getCacheData(false);
        }
    }
    //文件名更改后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameMessage message) {
        String flag = message.getFlag();
        // Renames with the flag "phone" are ignored. Any other rename reloads from the cache.
        if(!flag.equals("phone"))
            getCacheData(false);
    }
    //移动文件后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoveMessage message) {
        // Every move reloads the list from the cache.
        getCacheData(false);
    }
    //上传完成或复制文件后刷新
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadMessage message) {
        String tag = message.getTag();
        // Both an upload that has fully finished and a file copy reload the list from the cache.
        if (tag.equals("event_status_upload_endall")) {
            getCacheData(false);
        } else if (tag.equals("copyfile")) {
            //添加了文件，刷新整个文件夹
            getCacheData(false);
        }
    }

}
