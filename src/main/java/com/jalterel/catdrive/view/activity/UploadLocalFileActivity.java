/*
 * Lets the user browse local storage from a root path passed in the intent, tick files or folders,
 * and hand the expanded selection to SelectUpDirActivity to pick an upload target. getFileList
 * reads one directory inside an Rx stream into fileList, a list the adapter shares along with
 * selects. The hierarchy counter tracks depth below the root, and back() uses it to walk up a
 * level or finish. Selection mode is entered from the title bar or from item taps, and initBottom
 * keeps the upload button and select-all state in step with selects. On upload, initUploadList
 * recursively turns selected folders into their files, and the result travels through the static
 * FileCacheUtil.intentTempFile list; move, delete and rename event handlers reload the current
 * directory.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.MoveMessage;
import com.jalterel.catdrive.projo.eventbus.RenameMessage;
import com.jalterel.catdrive.textreader.utils.RxUtils;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.LocalFileCompartor;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UIHelper;
import com.jalterel.catdrive.view.adapter.UploadLocalFileAdapter;
import com.jalterel.catdrive.view.widget.AllTextViewTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 上传页面
 */
public class UploadLocalFileActivity extends APPBaseActivity {
    /**
     * Holds the latest subscription from either Rx stream; each new subscribe overwrites it, and
     * onDestroy disposes whichever is current.
     */
    private Disposable mDisposable;
    /**
     * Entries of the directory on screen; the adapter gets this same instance, so it is always
     * cleared and refilled in place, never reassigned.
     */
    private List<BeanFile> fileList = new ArrayList<BeanFile>();
    /**
     * Checked entries, shared with the adapter; the upload button expands exactly these.
     */
    private List<BeanFile> selects = new ArrayList<BeanFile>();
    private UploadLocalFileAdapter madapter;
    private TextView emptyTv, uploadTv;
    private AllTextViewTitleBar mTitleBar;
    private PullableRecyclerView rcv;
    private boolean isSelect = false;
    /**
     * Count of entries that passed the usefulness filter in the current directory; compared with
     * selects.size() for select-all, e.g. 3 listed and 3 ticked gives select-all true.
     */
    private int fileCount = 0;
    private View serchView;
    private String rootPath;
    /**
     * Depth below rootPath: 0 means at the root, where back finishes the activity and the empty
     * text uses local_nofile.
     */
    private int hierarchy = 0;
    /**
     * mLoadingDialog covers directory listing, loadingDialog covers upload expansion.
     */
    private LoadingDialog mLoadingDialog, loadingDialog;
    private boolean isInnerPath;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_local_fileactity);
        // A missing or empty path ends the activity before any view is set up, so nothing below
        // runs in that case.
        rootPath = getIntent().getStringExtra("path");
        isInnerPath = getIntent().getBooleanExtra("isInnerPath", false);
        if (TextUtils.isEmpty(rootPath)) {
            finish();
        } else {
            loadingDialog = new LoadingDialog(mActivity);
            loadingDialog.showTitle(R.string.loading);
            // initView must come first: the listeners attach to its views, and getFileList reads
            // madapter.getPath() for the directory being left.
            initView();
            initListener();
            getFileList(rootPath, false);
        }

    }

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
                isSelect = true;
                madapter.setIsselect(isSelect);
                // Passes true when not every entry is already selected, so tapping with everything
                // selected passes false.
                madapter.setSelectAll(selects.size() != fileCount);
                initBottom();
            }
        });
        uploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取文件夹被选中的所有文件数据
                loadingDialog.show();
               io.reactivex.Observable.create(new ObservableOnSubscribe<List<BeanFile>>() {
                   @Override
                   public void subscribe(ObservableEmitter<List<BeanFile>> emitter) throws Exception {
                       // currentThreadTimeMillis counts CPU time of this thread, not elapsed wall
                       // time.
                       long start = SystemClock.currentThreadTimeMillis();
                       List<BeanFile> updload = new ArrayList<>();
                       initUploadList(updload, selects);
                       Log.e("applog", "计算结束：" + (SystemClock.currentThreadTimeMillis() - start));
                       emitter.onNext(updload);
                       emitter.onComplete();
                   }
               }).compose(RxUtils::toSimpleSingle).subscribe(new Observer<List<BeanFile>>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       mDisposable = d;
                   }

                   @Override
                   public void onNext(List<BeanFile> beanFiles) {
                       loadingDialog.dismiss();
                       // The expanded list goes through a static list rather than intent extras;
                       // clearing first keeps an earlier upload's entries out.
                       FileCacheUtil.intentTempFile.clear();
                       FileCacheUtil.intentTempFile.addAll(beanFiles);
                       Intent dirIntent = new Intent(mActivity, SelectUpDirActivity.class);
                       dirIntent.putExtra("flag", "choosuploadDir");
                       dirIntent.putExtra("dir", "/");
                       // The target screen receives the local directory currently being shown.
                       dirIntent.putExtra("dirEtc", madapter.getPath());
                       startActivity(dirIntent);
                   }

                   @Override
                   public void onError(Throwable e) {
                       loadingDialog.dismiss();
                   }

                   @Override
                   public void onComplete() {

                   }
               });
            }
        });

        serchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.start(mActivity, SearchPhoneFileActivity.class);
            }
        });
        madapter.setOnclickListener(madapter.new SimpleClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Ignores positions beyond the current list.
                if (fileList.size() - 1 >= position) {
                    BeanFile mDatas = fileList.get(position);
                    if (isSelect) {
                        //处于批量选择状态
                        Boolean checked = mDatas.isChecked();
                        mDatas.setChecked(!checked);//本地有数据缓存其实都不用list.set了
                        fileList.set(position, mDatas);
                        if (checked) {
                            selects.remove(mDatas);
                        } else {
                            selects.add(mDatas);
                        }
                        madapter.notifyItemChanged(position);
                        initBottom();
                    } else {
                        if (mDatas.isDirectory()) {
                            // Depth is raised before listing so checkempty shows the subfolder
                            // wording.
                            hierarchy++;
                            getFileList(mDatas.getPath(), false);
                        } else {
                            // Outside selection mode a tap on a file behaves like onRightClick: it
                            // enters selection mode with that file ticked.
                            onRightClick(view, position);
                        }
                    }
                }
            }

            @Override
            public void onRightClick(View view, int position) {
                BeanFile mDatas = fileList.get(position);
                // Entering selection mode always ticks the tapped entry; once in the mode, further
                // calls toggle it.
                if (!isSelect) {
                    mDatas.setChecked(true);
                    fileList.set(position, mDatas);
                    selects.add(mDatas);
                    isSelect = true;
                    madapter.setIsselect(isSelect);
                } else {
                    Boolean checked = mDatas.isChecked();
                    mDatas.setChecked(!checked);
                    if (checked) {
                        selects.remove(mDatas);
                    } else {
                        selects.add(mDatas);
                    }
                }
                // Refreshes every row, unlike the single-row update in onClick, since the mode
                // switch affects the whole list.
                madapter.notifyDataSetChanged();
                initBottom();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent subscription is disposed, as mDisposable keeps just one.
        CommonUtil.unSubscribeRxJava(mDisposable);
    }

    /**
     * 遍历上传列表
     */
    private void initUploadList(List<BeanFile> updload, List<BeanFile> selects) {
        // Selected files are passed through unchanged; selected folders are replaced by every
        // useful file beneath them.
        for (BeanFile select : selects) {
            if (select.isDirectory()) {
                List<File> fileList = new ArrayList<>();
                File parentfile = new File(select.getLocalPath());
                File[] children = parentfile.listFiles();
                // An unreadable or non-directory path yields null and is skipped with nothing
                // added.
                if (children == null) {
                    continue;
                }
                fileList = Arrays.asList(children);
                Collections.sort(fileList, new LocalFileCompartor());
                for (File file : fileList) {
                    // Same usefulness filter as getFileList, so uploads match what the browser
                    // would list.
                    boolean isUseful = FileUtil.isUsefulFile(file) || FileUtil.isUsefulDir(file);
                    if (isUseful) {
                        String name = file.getName();
                        String path = file.getParentFile().getAbsolutePath();
                        String local = file.getAbsolutePath();
                        // Keeps dir slash-terminated, e.g. /sdcard/DCIM becomes /sdcard/DCIM/.
                        if (!path.endsWith("/")) {
                            path = path + "/";
                        }
                        BeanFile bf = new BeanFile();
                        bf.setDirectory(file.isDirectory());
                        bf.setDir(path);
                        bf.setFileFixDate(file.lastModified());
                        bf.setSize(file.length());
                        bf.setName(name);
                        // Converts milliseconds to seconds, e.g. 5000 becomes 5.
                        bf.setTime(file.lastModified() / 1000);
                        bf.setPath(local);
                        bf.setLocalPath(local);
                        String type = "";
                        // First matching category wins; names matching none get an empty type.
                        if (UtilsFileClass.isHasPicClass(name)) {
                            type = "pic";
                        } else if (UtilsFileClass.isHasMusicClass(name)) {
                            type = "audio";
                        } else if (UtilsFileClass.isHasVideoClass(name)) {
                            type = "video";
                        }
                        bf.setType(type);
                        // Files are collected; a subfolder is wrapped in a one-element list and
                        // recursed into, so folders never appear in the output and an empty folder
                        // contributes nothing.
                        if (file.isFile()) {
                            updload.add(bf);
                        } else if (file.isDirectory()) {
                            List<BeanFile> directory = new ArrayList<>(1);
                            directory.add(bf);
                            initUploadList(updload, directory);
                        }
                    }
                }
            } else {
                updload.add(select);
            }
        }

    }

    /**
     * 底部布局状态
     */
    private void initBottom() {
        // The button disappears with no selection, so the alpha and clickable steps only matter
        // while it is visible.
        uploadTv.setVisibility(selects.size() > 0 ? View.VISIBLE : View.GONE);
        uploadTv.setAlpha(canUpload() ? 1f : 0.5f);
        uploadTv.setClickable(canUpload());
        uploadTv.setText(getString(R.string.upload2, selects.size()));
        mTitleBar.setSelectAll(selects.size() == fileCount);
        // Removing the last tick leaves selection mode.
        if (selects.size() == 0) {
            unSelect();
        }
    }

    private boolean canUpload() {
        return !selects.isEmpty();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mTitleBar.setRightTxt(R.string.select_all);
        serchView = findview(R.id.searchview);
        uploadTv = (TextView) findview(R.id.uploadtextview);
        emptyTv = (TextView) findview(R.id.tv_empty);
        rcv = (PullableRecyclerView) findview(R.id.rcv);
        rcv.setVerticalLinearlayoutmanager();
        // The adapter receives the same list instances, so later changes to fileList and selects
        // need only a notify call.
        madapter = new UploadLocalFileAdapter(this, fileList, selects, rootPath, isSelect);
        rcv.setAdapter(madapter);
        madapter.setPath(rootPath);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.showTitle(R.string.processting);
        serchView.setVisibility(isInnerPath ? View.VISIBLE : View.GONE);
    }


    /**
     * Paths contained in rootPath get the storage label; others show their last segment, e.g.
     * /storage/emulated/0/DCIM shows DCIM.
     */
    public String getHeadName(String path) {
        return rootPath.contains(path) ? mActivity.getString(isInnerPath ? R.string.phone_file : R.string.phone_file_sd) : path.substring(path.lastIndexOf("/") + 1);
    }

    private void getFileList(String path, boolean isBack) {
        LogE("getFileList===============" + path);
        // lastpath is the directory being left: clearState receives it when going back,
        // setScrollerState when descending or reloading, and Scroll2StatePosition later receives
        // the new path.
        String lastpath = madapter.getPath();
        if (isBack) {
            rcv.clearState(lastpath);
        } else {
            rcv.setScrollerState(lastpath);
        }
        madapter.setPath(path);
        mTitleBar.setTitleTxt(getHeadName(path));
        // A missing directory is created so it can be listed.
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        // When listFiles returns null, nothing is read and the list is emptied before the
        // empty-state view is refreshed.
        if (new File(path).listFiles() == null) {
            fileCount = 0;
            fileList.clear();
            madapter.notifyClearAlldata();
            checkempty();
        } else {
            // Stops any fling before the list under it is emptied.
            rcv.stopScroll();
            fileCount = 0;
            fileList.clear();
            madapter.notifyClearAlldata();
            mLoadingDialog.show();
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // This local fileList shadows the field; the field is reached through
                    // UploadLocalFileActivity.this below.
                    List<BeanFile> beanFileList = new ArrayList<>();
                    List<File> fileList = new ArrayList<>();
                    File parentfile = new File(path);
                    // listFiles runs a second time here; the branch was chosen from an earlier
                    // non-null result.
                    fileList = Arrays.asList(parentfile.listFiles());
                    Collections.sort(fileList, new LocalFileCompartor());
                    for (File file : fileList) {
                        boolean isUseful = FileUtil.isUsefulFile(file) || FileUtil.isUsefulDir(file);
                        if (isUseful) {
                            String name = file.getName();
                            String pathM = file.getParentFile().getAbsolutePath();
                            String local = file.getAbsolutePath();
                            if (!pathM.endsWith("/")) {
                                pathM = pathM + "/";
                            }
                            BeanFile bf = new BeanFile();
                            bf.setDirectory(file.isDirectory());
                            bf.setDir(pathM);
                            bf.setFileFixDate(file.lastModified());
                            bf.setSize(file.length());
                            bf.setName(name);
                            bf.setTime(file.lastModified() / 1000);
                            bf.setPath(local);
                            bf.setLocalPath(local);
                            String type = "";
                            if (UtilsFileClass.isHasPicClass(name)) {
                                type = "pic";
                            } else if (UtilsFileClass.isHasMusicClass(name)) {
                                type = "audio";
                            } else if (UtilsFileClass.isHasVideoClass(name)) {
                                type = "video";
                            }
                            bf.setType(type);
                            beanFileList.add(bf);
                            // Only entries that passed the filter count toward fileCount.
                            fileCount++;
                        }
                    }
                    // Entries are appended in one step after the loop, and the adapter is notified
                    // only in onNext.
                    UploadLocalFileActivity.this.fileList.addAll(beanFileList);
                    emitter.onNext("");
                    emitter.onComplete();
                }
            }).compose(RxUtils::toSimpleSingle).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(String s) {
                    mLoadingDialog.dismiss();
                    madapter.notifyDataSetChanged();
                    // Scroll restoration runs after the notify so the positions exist.
                    rcv.Scroll2StatePosition(path);
                    checkempty();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    /**
     * Leaves selects and the entries' checked flags untouched; only the mode flag, button and
     * select-all state change.
     */
    private void unSelect() {
        uploadTv.setVisibility(View.GONE);
        isSelect = false;
        madapter.setIsselect(isSelect);
        mTitleBar.setSelectAll(selects.size() == fileCount);
    }

    /**
     * Text depends on depth, and selecting is enabled only when the directory has entries.
     */
    private void checkempty() {
        if (hierarchy > 0) {
            emptyTv.setText(MyApplication.getInstance().getString(R.string.no_file));
        } else {
            emptyTv.setText(MyApplication.getInstance().getString(R.string.local_nofile));
        }
        mTitleBar.setCanSelect(!fileList.isEmpty());
        if (fileList.size() == 0) {
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            emptyTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Leaving selection mode takes priority over navigating up.
     */
    private void back() {
        if (isSelect) {
            unSelect();
        } else {
            //关闭返回
            if (hierarchy > 0) {
                hierarchy--;
                String path = madapter.getPath();
                // Goes up one level by cutting at the last separator, e.g. /a/b/c becomes /a/b.
                getFileList(path.substring(0, path.lastIndexOf(File.separator)), true);
            } else {
                finish();
            }
        }
    }

    /**
     * Move events always reload the current directory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoveMessage moveMssage) {
        LogE("MoveMessage:" + moveMssage.toString());
        getFileList(madapter.getPath(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMessage deleteMssage) {
        LogE("DeleteMessage:" + deleteMssage.toString());
        // Delete events reload only when flagged "phone".
        if (TextUtils.equals(deleteMssage.getFlag(), "phone")) {
            getFileList(madapter.getPath(), false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameMessage renameMssage) {
        LogE("MoveMessage:" + renameMssage.toString());
        // Rename events reload only when flagged "phone"; getFlag is called on the message
        // directly here.
        if (renameMssage.getFlag().equals("phone"))
            getFileList(madapter.getPath(), false);
    }


}
