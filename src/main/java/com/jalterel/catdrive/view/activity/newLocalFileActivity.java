/*
 * Shows the contents of a local folder, starting at FileManager.download, as a list where tapping
 * a folder enters it and tapping a file opens it. getFileList saves or clears the scroll state,
 * empties fileList, then scans and sorts the folder inside an Observable composed with
 * RxUtils.toSimpleSingle, collecting BeanFile items that onNext merges back into fileList.
 * onRightClick starts a selection mode that shares the selects list with the adapter and drives
 * the top and bottom pop windows. back() first ends selection mode, then climbs one folder per
 * call while hierarchy is above zero, and only then closes. Move events, and delete or rename
 * events flagged "phone", reload the current folder.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.CrubBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.core.widget.popwindow.TopPopWindow;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.MoveMessage;
import com.jalterel.catdrive.projo.eventbus.RenameMessage;
import com.jalterel.catdrive.textreader.utils.RxUtils;
import com.jalterel.catdrive.util.LocalFileModifyTimeCompartorDesc;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.adapter.LocalFileAdapter;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.view.widget.popwindow.LocalBottomPopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class newLocalFileActivity extends APPBaseActivity {


    private CommTitleBar mTitleBar;
    private TopPopWindow mTopPopWindow;
    private LocalBottomPopWindow mpopWindow;
    /**
     * The adapter gets this same list instance at construction, so it is changed in place and
     * followed by notify calls rather than replaced.
     */
    private List<BeanFile> fileList = new ArrayList<>();
    private PullableRecyclerView rcv;
    private LocalFileAdapter madapter;
    /**
     * Checked items in selection mode, also handed to the adapter; when clicks empty it, back()
     * ends selection mode.
     */
    private List<BeanFile> selects = new ArrayList<>();
    /**
     * The adapter receives only a copy of this boolean at construction, so setIsselect must follow
     * every change to keep them in step.
     */
    private boolean isSelect;
    private TextView emptyTv;
    private boolean fromShare = false;
    /**
     * Raised only when a folder is tapped and lowered once per back() step; at zero, back()
     * finishes the activity and checkempty uses the root wording.
     */
    private int hierarchy = 0;//目录层次
    private String rootPath = FileManager.download; // 根目录
    private LinkedList<CrubBean> mCrubBeenList = new LinkedList<>();
    /**
     * Subscription of the latest folder scan, passed to CommonUtil.unSubscribeRxJava in onDestroy.
     */
    private Disposable mDisposable;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_local_fileactity);
        // initView must run first because the listeners and the first listing use the adapter,
        // title bar and pop windows it creates.
        initView();
        initListener();
        // The adapter path is still rootPath here, since initView set it, so the first listing is
        // the root folder.
        getFileList(madapter.getPath(), false);
    }

    private void initListener() {
        mTopPopWindow.setPopwindowItemClick(new TopPopWindow.PopwindowItemClick() {
            @Override
            public void onCancleClick() {
                back();
            }

            @Override
            public void onAllseleteClick(boolean isAll) {
                madapter.setSelectAll(isAll);
                initBottom();
            }
        });

        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onDoubleClick() {
                rcv.doubleClick2Position(0);
            }

            @Override
            public void onLeftClick() {
                back();
            }
        });

        // SimpleClickListener is an inner class of the adapter, so it is built through the adapter
        // instance.
        madapter.setOnclickListener(Objects.requireNonNull(madapter).new SimpleClickListener() {
            @Override
            public void onClick(View v, int position) {
                BeanFile file = fileList.get(position);
                // Each tap toggles the item and keeps selects in step; unchecking the last
                // selected item leaves selection mode through back().
                if (isSelect) {//说明当前是选择状态
                    Boolean isChoice = file.isChecked();
                    file.setChecked(!isChoice);
                    fileList.set(position, file);
                    if (isChoice) {
                        selects.remove(file);
                    } else {
                        selects.add(file);
                    }
                    initBottom();
                    madapter.notifyItemChanged(position);
                    if (selects.size() == 0) {
                        back();
                    }
                } else {
                    // hierarchy is raised before loading so that checkempty, run when the scan
                    // delivers, shows the sub-folder empty text.
                    if (file.isDirectory()) {
                        hierarchy++;
                        getFileList(file.getPath(), false);
                    } else {
                        OpenFileUtils.openLocalFile(file, "phone", file.getPath(), newLocalFileActivity.this, fileList);
                    }
                }
            }

            @Override
            public void onRightClick(View view, int position) {
                BeanFile file = fileList.get(position);
                if (!isSelect) {//进入操作模式 ， 并且点击的就是自己
                    // The first press checks the pressed item, shows both pop windows and switches
                    // the adapter into selection mode; later presses only toggle items.
                    file.setChecked(true);
                    fileList.set(position, file);
                    selects.add(file);
                    mpopWindow.show();
                    mTopPopWindow.show();
                    isSelect = true;
                    madapter.setIsselect(isSelect);//刷新adapter列表
                } else {
                    Boolean isChoice = file.isChecked();
                    file.setChecked(!isChoice);
                    if (isChoice) {
                        selects.remove(file);
                    } else {
                        selects.add(file);
                    }
                }
                madapter.notifyItemChanged(position);
                initBottom();
                if (selects.size() == 0) {
                    back();
                }
            }
        });

        mpopWindow.setPopwindowItemClick(new LocalBottomPopWindow.PopwindowItemClick() {

            @Override
            public void openWithApp() {
                if (selects.size() <= 1) {
                    BeanFile file = selects.get(0);
                    FileManager.openWithOtherApp(file.getPath(), file.getName());
                }
            }

            @Override
            public void onDeleteClick() {
                SureDialog dialog = new SureDialog(newLocalFileActivity.this);
                dialog.setTitleText(R.string.deletetips);
                dialog.setContentText(R.string.deletecannotfind);
                dialog.show();
                dialog.setOnDialogClick(new SimpleDialogClick() {
                    @Override
                    public void onSure(String text) {
                        // Folders are removed with FileUtil.deleteDir and files with File.delete;
                        // only items whose deletion reports success leave fileList.
                        for (BeanFile file : selects) {
                            File temp = new File(file.getPath());
                            boolean isdeleted;
                            if (temp.isDirectory()) {//文件夹
                                isdeleted = FileUtil.deleteDir(temp);
                            } else {
                                isdeleted = temp.delete();
                            }
                            if (isdeleted) {
                                fileList.remove(file);
                            }
                        }
                        checkempty();
                        madapter.notifyDataSetChanged();
                        // selects is cleared only after the loop, because the loop walks that same
                        // list.
                        resetSelectState();
                        AnimateToast.makeTextAnim(newLocalFileActivity.this, R.string.deletesuccess, 0,
                                R.style.Lite_Animation_Toast).show();
                    }
                });
            }
        });
    }

    /**
     * Run after every change to selects, this enables opening through canOpen and gives the top
     * bar the selected count against the total, for example 2 of 15.
     */
    private void initBottom() {
        mpopWindow.enableOpen(canOpen());
        mTopPopWindow.setConText(selects.size(), fileList.size());
    }

    private boolean canOpen() {
        // True only for exactly one selected file: an empty list fails isEmpty before get(0) is
        // reached, two or more fail the size check, and a lone folder fails the last test.
        return selects.size() <= 1 && !selects.isEmpty() && !(selects.get(0).isDirectory());
    }

    /**
     * True when at least one item is selected and none is a folder; an empty selection gives
     * false.
     */
    private boolean canUpload() {
        if (!selects.isEmpty()) {
            for (BeanFile temp : selects) {
                if (temp.isDirectory()) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * @desc： 重置选择状态
     */
    public void resetSelectState() {
        // The list is emptied before the adapter unchecks its rows, then unSelect hides both pop
        // windows and restores the title.
        selects.clear();
        madapter.setSelectAll(false);
        unSelect();
    }

    private void initView() {
        mTopPopWindow = new TopPopWindow(this);
        mTitleBar = findview(R.id.titleBar);
        mpopWindow = new LocalBottomPopWindow(this);
        emptyTv = findview(R.id.tv_empty);
        rcv = findview(R.id.rcv);
        rcv.setVerticalLinearlayoutmanager();
        // fileList and selects are shared with the adapter, so edits made here show after a notify
        // call.
        madapter = new LocalFileAdapter(this, fileList, selects, rootPath, isSelect);
        rcv.setAdapter(madapter);
        madapter.setPath(rootPath);
        mTitleBar.setCommTitleText(madapter.getHeadName());
        // When set, finish() starts MainActivity before closing.
        fromShare = getIntent().getBooleanExtra("fromshare", false);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.showTitle(R.string.processting);
    }

    /**
     * isback picks the scroll handling: going back clears the saved state of the folder being
     * left, while going forward saves it, so Scroll2StatePosition can restore it on return.
     */
    private void getFileList(final String currentPath, boolean isback) {
        LogE("getFileList===============" + currentPath);
        String lastPath = madapter.getPath();
        if (isback) {//返回上一层不需要记录原位置直接跳转开始
            rcv.clearState(lastPath);
        } else {
            rcv.setScrollerState(lastPath);
        }
        madapter.setPath(currentPath);
        mTitleBar.setCommTitleText(madapter.getHeadName());
        // A missing folder is created first, so the listing check below runs on an existing path.
        if (!new File(currentPath).exists()) {
            new File(currentPath).mkdirs();
        }
        // listFiles() returns null when the path is not a readable directory; the list is emptied
        // and the empty hint is shown.
        if (new File(currentPath).listFiles() == null) {
            fileList.clear();
            madapter.notifyDataSetChanged();
            checkempty();
            return;
        }
        // Scrolling is stopped and the cleared list is notified before the scan, so the view holds
        // no rows that fileList no longer has while the loading dialog shows.
        rcv.stopScroll();
        fileList.clear();
        madapter.notifyDataSetChanged();
        mLoadingDialog.show();
        // Local to this call, so each scan fills its own list.
        final List<BeanFile> templist = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                List<File> filelist = Arrays.asList(new File(currentPath).listFiles());
                // Items keep the order given by LocalFileModifyTimeCompartorDesc, since the filter
                // below only skips entries.
                Collections.sort(filelist, new LocalFileModifyTimeCompartorDesc());
                for (File file : filelist) {
                    // Only entries that FileUtil accepts as a useful file or folder become
                    // BeanFile items.
                    if (FileUtil.isUsefulFile(file) || FileUtil.isUsefulDir(file)) {
                        String name = file.getName();
                        String parentPath = file.getParentFile().getAbsolutePath();
                        String path = file.getAbsolutePath();
                        // The parent always ends with a slash, so "/sdcard/Download" becomes
                        // "/sdcard/Download/" and "/" stays as it is.
                        if (!parentPath.endsWith("/")) {
                            parentPath = parentPath + "/";
                        }
                        BeanFile beanFile = new BeanFile();
                        beanFile.setDirectory(file.isDirectory());
                        beanFile.setDir(parentPath);
                        beanFile.setFileFixDate(file.lastModified());
                        beanFile.setSize(file.length());
                        beanFile.setName(name);
                        // Seconds, not milliseconds: a lastModified of 1,700,500 ms is stored as
                        // 1,700.
                        beanFile.setTime(file.lastModified() / 1000);
                        beanFile.setPath(path);
                        beanFile.setLocalPath(path);
                        // The name is tested for picture, then audio, then video, and the first
                        // match wins; any other file keeps an empty type.
                        String type = "";
                        if (UtilsFileClass.isHasPicClass(name)) {
                            type = "pic";
                        } else if (UtilsFileClass.isHasMusicClass(name)) {
                            type = "audio";
                        } else if (UtilsFileClass.isHasVideoClass(name)) {
                            type = "video";
                        }
                        beanFile.setType(type);
                        templist.add(beanFile);
                    }
                }
                // templist is added to fileList in onNext, on the main thread, right before the
                // adapter is notified.
                emitter.onNext("");
                emitter.onComplete();
            }
        }).compose((ObservableTransformer<String, String>) RxUtils::toSimpleSingle)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can hand the subscription to
                        // CommonUtil.unSubscribeRxJava.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        // The dialog closes, the scan result is merged and shown, the saved scroll
                        // position for currentPath is restored, and the empty hint is updated
                        // last, when fileList holds the new items.
                        mLoadingDialog.dismiss();
                        fileList.addAll(templist);
                        madapter.notifyDataSetChanged();
                        rcv.Scroll2StatePosition(currentPath);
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

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Selection mode is left before any navigation, so one back press never both clears a
        // selection and changes folder.
        if (isSelect) {
            resetSelectState();
        } else {
            if (hierarchy > 0) {// 回到上一级目录
                hierarchy--;
                String currentPath = madapter.getPath();
                // The parent is cut at the last separator, so ".../Download/pics" becomes
                // ".../Download"; isback true discards the scroll state of the folder being left.
                String curentPath = currentPath.substring(0, currentPath.lastIndexOf(File.separator));
                getFileList(curentPath, true);
            } else {
                finish();
            }
        }
    }

    /**
     * The title is reset from the adapter's head name once selection mode ends.
     */
    private void unSelect() {
        isSelect = false;
        mpopWindow.dismiss();
        mTopPopWindow.dismiss();
        madapter.setIsselect(isSelect);//刷新adapter列表
        mTitleBar.setCommTitleText(madapter.getHeadName());
    }


    private void checkempty() {
        // The root shows local_nofile text and sub-folders show no_file; the hint is visible only
        // when fileList is empty.
        if (hierarchy > 0) {
            emptyTv.setText(MyApplication.getInstance().getString(R.string.no_file));
        } else {
            emptyTv.setText(MyApplication.getInstance().getString(R.string.local_nofile));
        }
        if (fileList.size() == 0) {
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            emptyTv.setVisibility(View.GONE);
        }
    }


    @Override
    public void finish() {
        // Opened from a share, the activity starts MainActivity before closing.
        if (fromShare) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the folder scan subscription.
        CommonUtil.unSubscribeRxJava(mDisposable);
    }

    /**
     * Each event reloads the current folder; move events always do, while delete and rename events
     * do so only with the "phone" flag, the same flag passed to openLocalFile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoveMessage eventBusClass) {
        LogE("MoveMessage:" + eventBusClass.toString());
        getFileList(madapter.getPath(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMessage message) {
        LogE("DeleteMessage:" + message.toString());
        if (TextUtils.equals(message.getFlag(), "phone")) {
            getFileList(madapter.getPath(),false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameMessage message) {
        LogE("MoveMessage:" + message.toString());
        if (message.getFlag().equals("phone")) {
            getFileList(madapter.getPath(), false);
        }
    }
}
